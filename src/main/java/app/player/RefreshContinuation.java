/*
 * Suspension record for DemographicsViewModel.submitIfValid. label holds the resume point and
 * result the resumed value, while view is a slot kept across suspensions. invokeSuspend re-enters
 * submitIfValid with only this object.
 */
package app.player;

import app.coroutines.ResumableContinuation;

public final class RefreshContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final DemographicsViewModel owner;
    public DemographicsViewModel view;

    public RefreshContinuation(DemographicsViewModel owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitIfValid(this);
    }
}
