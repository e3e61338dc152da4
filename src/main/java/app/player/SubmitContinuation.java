/*
 * Suspension record for DemographicsViewModel.validateGender. label holds the resume point and
 * result the resumed value, while view and gender are slots kept across suspensions. invokeSuspend
 * re-enters that method with a null argument and this object as the continuation.
 */
package app.player;

import app.dralatia.mappers.Gender;
import app.coroutines.ResumableContinuation;

public final class SubmitContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final DemographicsViewModel owner;
    public DemographicsViewModel view;
    public Gender gender;

    public SubmitContinuation(DemographicsViewModel owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateGender(null, this);
    }
}
