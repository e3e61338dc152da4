/*
 * ContinuationImpl that resumes EventRepository.getScores. It stores the delivered value in result
 * and calls getScores with two null arguments and itself. savedRepository and label persist on
 * this object.
 */
package app.data;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rg.o_2;

// Suspension state of EventRepository.getScores.
public final class SuspendContinuationI extends ContinuationImpl {
    public EventRepository savedRepository;
    public Object result;
    public int label;
    public final EventRepository owner;

    public SuspendContinuationI(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the other bits, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object scores = this.owner.getScores(null, null, this);
        // The COROUTINE_SUSPENDED marker is returned as is, so the caller still sees a suspension.
        // Any other result is wrapped in a new rg.o_2.
        return scores == CoroutineSingletons.COROUTINE_SUSPENDED ? scores : new o_2(scores);
    }
}
