/*
 * Continuation frame for SessionViewModel2.startSession. Resuming puts the result in input and
 * re-enters startSession with this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateE0 extends Continuation2 {
    public SessionViewModel2 viewModel;
    public Object input;
    public int suspendFlags;
    public final SessionViewModel2 delegate;

    public SuspendStateE0(SessionViewModel2 delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The sign bit lets the callee detect a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.startSession(this);
    }
}
