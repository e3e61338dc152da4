/*
 * Resumption frame used by StateCollectorWrapper. It saves the result, sets label's top bit, and
 * re-enters owner.a passing itself.
 */
package app.functions;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollectorWrapper owner;

    public JobContinuation(StateCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label. For example, label 0 becomes
        // -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
