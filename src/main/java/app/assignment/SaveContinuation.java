package app.assignment;

import kotlin.coroutines.Continuation;

import xg.c_2;

/**
 * Same resume mechanism as LoadContinuation, kept as a separate class for a second suspending path
 * into StateMachineCollector.emit.
 */
public final class SaveContinuation extends c_2 {
    public Object result;
    public int state;
    public final StateMachineCollector owner;

    public SaveContinuation(StateMachineCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        // Stores the delivered value first, because emit reads it back from this object once it
        // re-enters.
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        int i = state;
        state = i | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
