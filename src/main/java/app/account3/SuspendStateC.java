/*
 * Continuation frame for RequiredFieldViewModel.submitValue. Resuming saves the result in input
 * and calls the method again with this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateC extends Continuation2 {
    public RequiredFieldViewModel viewModel;
    public String text;
    public Object input;
    public int suspendFlags;
    public final RequiredFieldViewModel delegate;

    public SuspendStateC(RequiredFieldViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The high bit marks this frame as resumed for the re-entered call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.submitValue(null, this);
    }
}
