/*
 * Resume state for ServiceRepository.loadInitialData, with L$0 as a saved slot. invokeSuspend
 * stores the resumed value, flags label and calls loadInitialData again with this object.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInitialDataContinuation extends ContinuationImpl {
    public Object L$0;
    public final ServiceRepository repository;
    public int label;
    public Object value;

    public LoadInitialDataContinuation(ServiceRepository serviceRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.repository.loadInitialData(this);
        // The suspended marker is handed back unchanged; a completed value is wrapped in
        // kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
