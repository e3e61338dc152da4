/*
 * Continuation frame for MarketingEmailsViewModel.updateMarketingEmails. A resume saves the result
 * in input and re-enters the method with false and this frame.
 */
package app.account3;

import app.coroutines.Continuation2;

public final class SuspendStateO extends Continuation2 {
    public MarketingEmailsViewModel viewModel;
    public boolean flag;
    public Object input;
    public int suspendFlags;
    public final MarketingEmailsViewModel delegate;

    public SuspendStateO(MarketingEmailsViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The sign bit marks the frame as resumed.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.updateMarketingEmails(false, this);
    }
}
