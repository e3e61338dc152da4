/*
 * Resumption frame for StateMachineCollector.emit: s stores the resumed value, sets label's sign
 * bit so it turns negative, and calls emit again with a null value and this frame.
 */
package app.feature.scoretype;

import app.assignment.StateMachineCollector;

import kotlin.coroutines.Continuation;

public final class ScoreTypeContinuation extends xg.c_2 {

    public final StateMachineCollector interactor;
    public Object result;
    public int label;

    public ScoreTypeContinuation(StateMachineCollector interactor, Continuation continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.emit(null, this);
    }
}
