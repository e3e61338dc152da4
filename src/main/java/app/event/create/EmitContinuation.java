/*
 * Holds the suspended state of a StateMachineCollector.emit call; on resume it stores the incoming
 * result and calls emit again, passing null for the value and itself as the continuation.
 */
package app.event.create;

import app.assignment.StateMachineCollector;
import app.flow.FlowCollector;
import coroutines.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public int label;
    public final StateMachineCollector this$0;

    public EmitContinuation(StateMachineCollector this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set here, so a label of 1 becomes 0x80000001 and the step number survives
        // in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
