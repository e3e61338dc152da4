/*
 * Continuation for UserRepository.loginWithEmail: invokeSuspend saves the resumed value, flags
 * label and calls the method again with two null arguments and itself.
 */
package app.account;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

public final class LoginWithEmailContinuation extends Continuation2 {

    public UserRepository repository;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public LoginWithEmailContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object aLoginWithEmail = this.this$0.loginWithEmail(null, null, this);
        return aLoginWithEmail == SuspendSignal.COROUTINE_SUSPENDED ? aLoginWithEmail : new ResultWrapper(aLoginWithEmail);
    }
}
