/*
 * Holds the resume state for UserClubRepository.cacheClubs. On resume, invokeSuspend stores the
 * delivered value in result and hands this same object back to cacheClubs.
 */
package app.course;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheClubsContinuation extends ContinuationImpl {
    public final UserClubRepository source;
    public int label;
    public Object result;

    public CacheClubsContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves the low bits, which hold its step number,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Serializable r = this.source.cacheClubs(null, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
