/*
 * Continuation frame for EmailSignupViewModel.validateEmail. On resume the result goes to input
 * and validateEmail is re-entered with null and this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateLabel extends Continuation2 {
    public EmailSignupViewModel viewModel;
    public String text;
    public Object input;
    public int suspendFlags;
    public final EmailSignupViewModel delegate;

    public SuspendStateLabel(EmailSignupViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The high bit tells a resume apart from a first call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.validateEmail(null, this);
    }
}
