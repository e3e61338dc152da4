/*
 * Suspension frame for SuspendingDispatcher.emit. It records the resumed value, sets the sign bit
 * of label and calls emit again with a null value and itself, returning emit's result directly.
 */
package app.hilt.fragment;

import app.dispatch3.SuspendingDispatcher;

import kotlin.coroutines.Continuation;

import xg.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingDispatcher dispatcher;

    public SuspendCallContinuation(SuspendingDispatcher this$0, Continuation completion) {
        super(completion);
        this.dispatcher = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.dispatcher.emit(null, this);
    }
}
