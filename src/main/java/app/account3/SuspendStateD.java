/*
 * Continuation frame for RequiredFieldViewModel.validateValue. On resume it keeps the result in
 * input and calls validateValue again, passing itself.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateD extends Continuation2 {
    public RequiredFieldViewModel viewModel;
    public Object input;
    public int suspendFlags;
    public final RequiredFieldViewModel delegate;

    public SuspendStateD(RequiredFieldViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The sign bit separates a resume from a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.validateValue(null, this);
    }
}
