/*
 * Continuation that saves the value it is resumed with and calls the owner's parseLicenseMetadata
 * again, passing itself so that method can read result and state.
 */
package app.io.coroutine;

import app.wrapper.DelegatingAdapter;

import xg.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {
    public ForwardingContinuation(DelegatingAdapter delegatingAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = delegatingAdapter;
    }

    public final DelegatingAdapter owner;
    public Object result;
    /**
     * The sign bit marks a resumption, and the lower bits keep whatever the owner stored.
     */
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.owner.parseLicenseMetadata(this);
    }
}
