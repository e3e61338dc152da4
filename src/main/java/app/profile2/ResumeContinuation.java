/*
 * Suspension state for SuspendingDispatcher.process: when resumed, it records the incoming result
 * and calls process again with itself as the continuation.
 */
package app.profile2;

import app.dispatch3.SuspendingDispatcher;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingDispatcher dispatcher;

    public ResumeContinuation(SuspendingDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return dispatcher.process(null, this);
    }
}
