/*
 * ContinuationImpl that resumes EventRepository.notifyParticipant. invokeSuspend records the
 * incoming value in result and re-enters that method with a null argument and itself.
 * savedRepository and label are kept across the re-entry.
 */
package app.data;

import app.event2.SuspendFailure;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of EventRepository.notifyParticipant.
public final class SuspendContinuationB extends ContinuationImpl {
    public EventRepository savedRepository;
    public Object result;
    public int label;
    public final EventRepository owner;

    public SuspendContinuationB(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    public final Object invokeSuspend(Object obj) throws SuspendFailure {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so label 2 becomes 0x80000002 and the
        // lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.notifyParticipant(null, this);
    }
}
