/*
 * Continuation frame for SessionViewModel2.loadSession. Each resume records the result in input
 * and re-enters loadSession with this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateC0 extends Continuation2 {
    public SessionViewModel2 viewModel;
    public Object input;
    public int suspendFlags;
    public final SessionViewModel2 delegate;

    public SuspendStateC0(SessionViewModel2 delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Sets the sign bit so the callee can see a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.loadSession( this);
    }
}
