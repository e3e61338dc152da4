/*
 * Continuation that saves the resumed value and re-enters the owner's readStream with itself. That
 * method can then read result and state from its fields.
 */
package app.io.coroutine;

import app.wrapper.DelegatingAdapter;

import xg.ContinuationImpl;

public final class ForwardingContinuationWithArgs extends ContinuationImpl {

    public ForwardingContinuationWithArgs(DelegatingAdapter delegatingAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = delegatingAdapter;
    }

    public final DelegatingAdapter owner;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // Only this continuation carries data on this call; the other three arguments are null and
        // zeros.
        return this.owner.readStream(null, 0L, 0, this);
    }
}
