/*
 * Continuation frame for EmailSignupViewModel.submitEmail. A resume saves the result in input,
 * then re-enters submitEmail with a null first argument and this frame.
 */
package app.account3;

import java.io.Serializable;

import app.coroutines.Continuation2;

public final class SuspendStateK extends Continuation2 {
    public EmailSignupViewModel viewModel;
    public Serializable serializable;
    public Object input;
    public int suspendFlags;
    public final EmailSignupViewModel delegate;

    public SuspendStateK(EmailSignupViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The sign bit flags the resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.submitEmail(null, this);
    }
}
