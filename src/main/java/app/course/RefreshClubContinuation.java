/*
 * Resume state for StatsRepository.refreshClub. invokeSuspend saves the resumed value into value,
 * not result, flags label and calls refreshClub again with this object.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshClubContinuation extends ContinuationImpl {
    public final StatsRepository source;
    public int label;
    public Object result;
    public Object value;

    public RefreshClubContinuation(StatsRepository statsRepository, ContinuationImpl completion) {
        super(completion);
        this.source = statsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.refreshClub(null, this);
        // Only a non-suspended reply is wrapped in kotlin.Result; the suspended marker passes
        // through.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
