/*
 * ContinuationImpl for StateCollectorWrapper.collect. invokeSuspend keeps the delivered value in
 * result and re-enters collect with a null first argument and this object.
 */
package app.data;

import app.coach.StateCollectorWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of StateCollectorWrapper.collect.
public final class SuspendContinuationH extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollectorWrapper owner;

    public SuspendContinuationH(StateCollectorWrapper stateCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = stateCollectorWrapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and preserves the lower bits, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
