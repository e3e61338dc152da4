/*
 * Resume state for ServiceRepository.fetchMinClientVersion. invokeSuspend stores the delivered
 * value in result, sets the top bit of label and calls fetchMinClientVersion again with this
 * continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMinClientVersionContinuation extends ContinuationImpl {
    public final ServiceRepository repository;
    public int label;
    public Object result;

    public FetchMinClientVersionContinuation(ServiceRepository serviceRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.repository.fetchMinClientVersion(this);
        // Returning the suspended marker unchanged keeps the whole call chain suspended; a
        // completed value is wrapped in kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
