/*
 * Resume state for ServiceRepository.fetchSupportTopics. invokeSuspend saves the delivered value,
 * marks label and calls fetchSupportTopics again with this object as its continuation.
 */
package app.course;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSupportTopicsContinuation extends ContinuationImpl {
    public final ServiceRepository repository;
    public int label;
    public Object result;

    public FetchSupportTopicsContinuation(ServiceRepository serviceRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.repository.fetchSupportTopics(this);
        // The suspended marker travels up unchanged; a finished value is wrapped in kotlin.Result,
        // so callers receive one boxed outcome.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result<>(r);
    }
}
