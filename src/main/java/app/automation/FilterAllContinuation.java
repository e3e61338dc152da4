/*
 * Continuation for ScheduleManager.filterAll that keeps a value and a Function1 predicate.
 * Resuming saves the result, sets the sign bit of the label and calls filterAll with two nulls and
 * itself.
 */
package app.automation;

import functions.Function1;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

public final class FilterAllContinuation extends ContinuationImpl {
    public Object savedValue;
    public Function1 savedPredicate;
    public Object result;
    public int label;
    public final ScheduleManager owner;

    public FilterAllContinuation(ScheduleManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return ScheduleManager.filterAll(owner, null, null, this);
    }
}
