/*
 * ContinuationImpl that resumes EventRepository.getRangeEvents, which takes only this
 * continuation. The delivered value is stored in result before that call.
 */
package app.data;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rg.o_2;

// Suspension state of EventRepository.getRangeEvents.
public final class SuspendContinuationJ extends ContinuationImpl {
    public Object saved;
    public Object result;
    public int label;
    public final EventRepository owner;

    public SuspendContinuationJ(EventRepository eventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object rangeEvents = this.owner.getRangeEvents(this);
        // A suspension passes through unwrapped so it keeps its meaning, while a finished result
        // is wrapped in rg.o_2.
        return rangeEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? rangeEvents : new o_2(rangeEvents);
    }
}
