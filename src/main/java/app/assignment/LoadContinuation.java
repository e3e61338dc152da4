/*
 * Records the value a suspended call resumes with, then re-enters StateMachineCollector.emit,
 * passing itself and a null first argument.
 */
package app.assignment;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class LoadContinuation extends c_2 {
    /**
     * Holds the resumed value for emit to read when it is re-entered.
     */
    public Object result;
    public int state;
    public final StateMachineCollector owner;

    public LoadContinuation(StateMachineCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        int i = state;
        // Setting the sign bit keeps the low bits intact; for example, state 1 becomes 0x80000001.
        state = i | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
