/*
 * Resume state for UserClubRepository.fetchUserClubs. On resume, invokeSuspend keeps the incoming
 * value in result, flags label and calls fetchUserClubs again with this continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserClubsContinuation extends ContinuationImpl {
    public final UserClubRepository source;
    public int label;
    public Object result;

    public FetchUserClubsContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.fetchUserClubs(this);
        // Anything other than the suspended marker is wrapped in kotlin.Result before it is
        // returned.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
