/*
 * Resume state for MultiTypeHolder.fetchDeviceInfo, held in the dao field. On resume,
 * invokeSuspend records the value, marks label and re-invokes fetchDeviceInfo with this object.
 */
package app.course;

import app.core3.MultiTypeHolder;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDeviceInfoContinuation extends ContinuationImpl {
    public final MultiTypeHolder dao;
    public int label;
    public Object result;

    public FetchDeviceInfoContinuation(MultiTypeHolder dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object d = this.dao.fetchDeviceInfo(null, this);
        // Only a reply that is not the suspended marker is wrapped in kotlin.Result.
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return new Result<>(d);
    }
}
