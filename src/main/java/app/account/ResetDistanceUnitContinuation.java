/*
 * Continuation that, on resume, stores the incoming value, sets the sign bit of label and
 * re-enters the static UserRepository.resetDistanceUnit with the owning repository and itself.
 */
package app.account;

import app.coroutines.Continuation2;

public final class ResetDistanceUnitContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final UserRepository this$0;

    public ResetDistanceUnitContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other account continuations, the result is returned as is, with no suspension
        // check and no ResultWrapper.
        return UserRepository.resetDistanceUnit(this.this$0, this);
    }
}
