/*
 * ContinuationImpl driving EventStoreCollector.collect. invokeSuspend stores the delivered value
 * in result and calls collect again with a null first argument and itself. savedCollector, saved
 * and label stay on this object between calls.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of EventStoreCollector.collect.
public final class SuspendContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public bi.i savedCollector;
    public Object saved;
    public final EventStoreCollector owner;

    public SuspendContinuationC(EventStoreCollector eventStoreCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventStoreCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
