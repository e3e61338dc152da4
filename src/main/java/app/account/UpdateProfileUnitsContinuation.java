/*
 * Resumes UserRepository.updateProfileUnits: the stored result and flagged label travel in this
 * object, which is handed back to the method along with two null arguments.
 */
package app.account;

import app.coroutines.Continuation2;
import app.intrinsics.SuspendSignal;
import app.results.ResultWrapper;

public final class UpdateProfileUnitsContinuation extends Continuation2 {

    public UserRepository repository;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public UpdateProfileUnitsContinuation(UserRepository userRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object aUpdateProfileUnits = this.this$0.updateProfileUnits(null, null, this);
        // The suspension sentinel passes through untouched so the caller keeps waiting, while a
        // completed value is wrapped in ResultWrapper.
        return aUpdateProfileUnits == SuspendSignal.COROUTINE_SUSPENDED ? aUpdateProfileUnits : new ResultWrapper(aUpdateProfileUnits);
    }
}
