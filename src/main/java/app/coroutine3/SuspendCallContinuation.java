/*
 * Holds the saved state of a suspending call into a SuspendingDispatcher. On resume it stores the
 * incoming value and calls process again, passing itself as the continuation.
 */
package app.coroutine3;

import app.dispatch3.SuspendingDispatcher;

import kotlin.coroutines.Continuation;

import xg.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public final SuspendingDispatcher suspendFunction;

    public Object result;
    public int label;

    public SuspendCallContinuation(SuspendingDispatcher suspendFunction, Continuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits, so process can tell this is a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.process(null, this);
    }
}
