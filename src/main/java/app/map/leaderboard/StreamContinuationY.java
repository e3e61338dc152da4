/*
 * Continuation that saves the resumed value and re-enters the service container's resolve, passing
 * itself so that method can read result and state.
 */
package app.map.leaderboard;

import kf.ServiceContainer;

import kotlin.coroutines.Continuation;

import xg.ContinuationImpl;

public final class StreamContinuationY extends ContinuationImpl {
    public StreamContinuationY(ServiceContainer serviceContainer, Continuation continuation) {
        super(continuation);
        this.owner = serviceContainer;
    }

    public final ServiceContainer owner;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // The first argument is null on this call, so only this continuation carries data.
        return this.owner.resolve(null, this);
    }
}
