/*
 * Resume state for UserClubRepository.fetchClubByGuid. invokeSuspend saves the resumed value into
 * result, flags label and calls fetchClubByGuid again, handing over this object.
 */
package app.course;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchClubByGuidContinuation extends ContinuationImpl {
    public final UserClubRepository source;
    public int label;
    public Object result;

    public FetchClubByGuidContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Serializable r = this.source.fetchClubByGuid(null, this);
        // The callee's Serializable reply is either the suspended marker, which is passed through
        // untouched, or a value that gets wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
