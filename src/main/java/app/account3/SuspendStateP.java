/*
 * Continuation frame for MarketingEmailsViewModel.refreshAcceptance. Resuming stores the incoming
 * result in input and calls refreshAcceptance again, passing this frame.
 */
package app.account3;

import app.coroutines.Continuation2;
import app.flow.MutableStateFlow;

public final class SuspendStateP extends Continuation2 {
    public Object owner;
    public MutableStateFlow stateFlow;
    public Object input;
    public int suspendFlags;
    public final MarketingEmailsViewModel delegate;

    public SuspendStateP(MarketingEmailsViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The sign bit lets the callee recognise a resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.refreshAcceptance( this);
    }
}
