/*
 * Resume state for MultiTypeHolder.fetchScores. On resume, invokeSuspend stores the value, sets
 * label's top bit and calls fetchScores again with this continuation.
 */
package app.course;

import app.core3.MultiTypeHolder;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchScoresContinuation extends ContinuationImpl {
    public final MultiTypeHolder dao;
    public int label;
    public Object result;

    public FetchScoresContinuation(MultiTypeHolder dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.dao.fetchScores(null, this);
        // A suspended reply is returned as is; otherwise it is wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
