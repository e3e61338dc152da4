/*
 * Resumable frame for StateCollectorWrapper. It keeps the resume value, sets the sign bit of
 * label, and calls owner.a with itself.
 */
package app.functions;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollectorWrapper owner;

    public StepContinuation(StateCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit. For example, label 1 becomes -2147483647 and
        // its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
