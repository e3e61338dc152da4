/*
 * ContinuationImpl resuming EventRepository.getParticipant. It records the delivered value in
 * result, then calls getParticipant with a null argument and itself. saved, savedString and label
 * are carried on this object.
 */
package app.data;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rg.o_2;

// Suspension state of EventRepository.getParticipant.
public final class SuspendContinuationK extends ContinuationImpl {
    public Object saved;
    public String savedString;
    public Object result;
    public int label;
    public final EventRepository owner;

    public SuspendContinuationK(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower 31, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object participant = this.owner.getParticipant(null, this);
        // Returns COROUTINE_SUSPENDED unchanged so suspension propagates, and wraps every other
        // result in rg.o_2.
        return participant == CoroutineSingletons.COROUTINE_SUSPENDED ? participant : new o_2(participant);
    }
}
