/*
 * Continuation frame for SessionViewModel2.handleEndSession. A resume stores the result in input
 * and re-enters that method with null arguments and this frame.
 */
package app.account3;

import app.coroutines.Continuation2;
import app.sync.Lock;

public final class SuspendStateD0 extends Continuation2 {
    public SessionViewModel2 viewModel;
    public Lock lock;
    public Object input;
    public int suspendFlags;
    public final SessionViewModel2 delegate;

    public SuspendStateD0(SessionViewModel2 delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Setting the high bit marks the frame as resumed.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.handleEndSession(null, null, this);
    }
}
