/*
 * ContinuationImpl resuming EventRepository.removeParticipant. invokeSuspend saves the delivered
 * value in result and re-enters removeParticipant with a null argument and itself.
 * savedRepository, savedString and label stay on this object.
 */
package app.data;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rg.o_2;

// Suspension state of EventRepository.removeParticipant.
public final class SuspendContinuationL extends ContinuationImpl {
    public EventRepository savedRepository;
    public String savedString;
    public Object result;
    public int label;
    public final EventRepository owner;

    public SuspendContinuationL(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit without clearing the others, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object removeParticipant = this.owner.removeParticipant(null, this);
        // The suspended marker goes back untouched, letting callers tell suspension from
        // completion. A completed result is wrapped in a new rg.o_2.
        return removeParticipant == CoroutineSingletons.COROUTINE_SUSPENDED ? removeParticipant : new o_2(removeParticipant);
    }
}
