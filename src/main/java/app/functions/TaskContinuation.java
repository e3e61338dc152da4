/*
 * Continuation frame for StateCollectorWrapper. It records the resume value, marks label with the
 * sign bit, and calls owner.a(null, this).
 */
package app.functions;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollectorWrapper owner;

    public TaskContinuation(StateCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE makes label negative and keeps its low bits. For example, 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
