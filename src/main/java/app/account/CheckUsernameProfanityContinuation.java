/*
 * Continuation for UserRepository.checkUsernameProfanity: on resume it records the incoming value
 * and flags label, then calls the method again with null in place of the argument and itself as
 * the continuation.
 */
package app.account;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

public final class CheckUsernameProfanityContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final UserRepository this$0;

    public CheckUsernameProfanityContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object aCheckUsernameProfanity = this.this$0.checkUsernameProfanity(null, this);
        // A COROUTINE_SUSPENDED sentinel is returned as is, and any other value is wrapped in a
        // ResultWrapper.
        return aCheckUsernameProfanity == SuspendSignal.COROUTINE_SUSPENDED ? aCheckUsernameProfanity : new ResultWrapper(aCheckUsernameProfanity);
    }
}
