/*
 * Resume state for MultiTypeHolder.fetchSettings. invokeSuspend records the resumed value in
 * result, flags label and re-enters fetchSettings with this object.
 */
package app.course;

import app.core3.MultiTypeHolder;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSettingsContinuation extends ContinuationImpl {
    public final MultiTypeHolder dao;
    public int label;
    public Object result;

    public FetchSettingsContinuation(MultiTypeHolder dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR leaves the low bits of label untouched, so its step number survives the flag.
        this.label |= Integer.MIN_VALUE;
        Object d = this.dao.fetchSettings(null, this);
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return new Result<>(d);
    }
}
