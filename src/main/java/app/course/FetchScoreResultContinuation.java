/*
 * Resume state for MultiTypeHolder.fetchScoreResult. invokeSuspend keeps the resumed value in
 * result, marks label and re-invokes fetchScoreResult on the dao field with this object.
 */
package app.course;

import app.core3.MultiTypeHolder;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchScoreResultContinuation extends ContinuationImpl {
    public final MultiTypeHolder dao;
    public int label;
    public Object result;

    public FetchScoreResultContinuation(MultiTypeHolder dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.dao.fetchScoreResult(null, this);
        // Only when fetchScoreResult does not suspend is its reply wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
