/*
 * Resume state for UserClubRepository.getClubById, with I$0 and L$0 as saved slots for an int and
 * a repository. invokeSuspend stores the resumed value in value, flags label and re-enters
 * getClubById.
 */
package app.course;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetClubByIdContinuation extends ContinuationImpl {
    public int I$0;
    public UserClubRepository L$0;
    public int label;
    public final UserClubRepository source;
    public Object value;

    public GetClubByIdContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        Serializable r = this.source.getClubById(0, this);
        // The suspended marker passes through; a finished reply is wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
