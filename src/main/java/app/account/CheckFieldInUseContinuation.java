/*
 * Continuation object that re-enters UserRepository.checkFieldInUse on resume, keeping the resumed
 * value in result and the resume point in label.
 */
package app.account;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

public final class CheckFieldInUseContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final UserRepository this$0;

    public CheckFieldInUseContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, so the re-entered method
        // receives this same object in a flagged state.
        this.label |= Integer.MIN_VALUE;
        Object aCheckFieldInUse = this.this$0.checkFieldInUse(null, this);
        return aCheckFieldInUse == SuspendSignal.COROUTINE_SUSPENDED ? aCheckFieldInUse : new ResultWrapper(aCheckFieldInUse);
    }
}
