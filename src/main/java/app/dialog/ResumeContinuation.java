/*
 * Continuation frame for StateCollectorWrapper. On resumption it keeps the result, sets the sign
 * bit of label, and calls owner.a with itself.
 */
package app.dialog;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollectorWrapper owner;

    public ResumeContinuation(StateCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set. For example, label 1 becomes -2147483647
        // and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
