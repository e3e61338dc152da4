/*
 * Continuation that resumes UserRepository.linkThirdParty by calling it again with three null
 * arguments and this object, so the method can read the stored result and label.
 */
package app.account;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

public final class LinkThirdPartyContinuation extends Continuation2 {

    public UserRepository repository;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public LinkThirdPartyContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object aLinkThirdParty = this.this$0.linkThirdParty(null, null, null, this);
        // Only the suspension sentinel escapes unwrapped, and every finished value goes back
        // inside a ResultWrapper.
        return aLinkThirdParty == SuspendSignal.COROUTINE_SUSPENDED ? aLinkThirdParty : new ResultWrapper(aLinkThirdParty);
    }
}
