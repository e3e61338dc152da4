/*
 * Suspension frame for SuspendingDispatcher.emit. On resumption it saves the value, sets label's
 * sign bit and calls emit with null and itself.
 */
package app.state;

import app.dispatch3.SuspendingDispatcher;

import kotlin.coroutines.Continuation;

import xg.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public final SuspendingDispatcher dispatcher;
    public int label;
    public Object result;

    public DispatchContinuation(SuspendingDispatcher this$0, Continuation completion) {
        super(completion);
        this.dispatcher = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return dispatcher.emit(null, this);
    }
}
