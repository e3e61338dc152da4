/*
 * Resume state for StatsRepository.syncClub, with two extra slots, result and value. invokeSuspend
 * puts the resumed value into value2, flags label and calls syncClub again with this object.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncClubContinuation extends ContinuationImpl {
    public final StatsRepository source;
    public int label;
    public Object result;
    public Object value;
    public Object value2;

    public SyncClubContinuation(StatsRepository statsRepository, ContinuationImpl completion) {
        super(completion);
        this.source = statsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value2 = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.source.syncClub(null, this);
        // The suspended marker goes back as is; other replies are wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
