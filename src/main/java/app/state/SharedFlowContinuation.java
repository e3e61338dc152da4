/*
 * Suspension frame for StateMachineCollector.emit. It records the resumed value, sets label's sign
 * bit and calls emit again with null and itself, returning emit's result unchanged.
 */
package app.state;

import app.assignment.StateMachineCollector;

import kotlin.coroutines.Continuation;

import xg.ContinuationImpl;

public final class SharedFlowContinuation extends ContinuationImpl {
    public final StateMachineCollector collector;
    public int label;
    public Object result;

    public SharedFlowContinuation(StateMachineCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
