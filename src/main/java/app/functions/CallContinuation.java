/*
 * Continuation frame bound to a StateCollectorWrapper. On resumption it stores the result, flags
 * label's sign bit, and calls owner.a(null, this).
 */
package app.functions;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollectorWrapper owner;

    public CallContinuation(StateCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the low bits of label. For example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
