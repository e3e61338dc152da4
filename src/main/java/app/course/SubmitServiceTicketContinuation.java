/*
 * Resume state for ServiceRepository.submitServiceTicket. invokeSuspend stores the delivered value
 * in result, sets label's top bit and re-invokes submitServiceTicket, handing over this object as
 * its continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitServiceTicketContinuation extends ContinuationImpl {
    public final ServiceRepository repository;
    public int label;
    public Object result;

    public SubmitServiceTicketContinuation(ServiceRepository serviceRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.repository.submitServiceTicket(null, null, null, null, this);
        // A completed reply is wrapped in kotlin.Result; the suspended marker keeps the caller
        // suspended.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
