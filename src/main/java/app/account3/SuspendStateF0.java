/*
 * Continuation frame for SessionViewModel2.endSession. When resumed it saves the result in input
 * and re-enters endSession, passing this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateF0 extends Continuation2 {
    public SessionViewModel2 viewModel;
    public Throwable error;
    public Object input;
    public int suspendFlags;
    public final SessionViewModel2 delegate;

    public SuspendStateF0(SessionViewModel2 delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The high bit tells the re-entered call it is resuming.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.endSession(this);
    }
}
