/*
 * Suspension record for DemographicsViewModel.saveProfile. label holds the resume point and result
 * the resumed value, while counter, state and view are slots kept across suspensions.
 * invokeSuspend re-enters saveProfile with only this object as the continuation.
 */
package app.player;

import java.io.Serializable;
import app.coroutines.ResumableContinuation;

public final class SaveContinuation extends ResumableContinuation {
    public int counter;
    public Object result;
    public Serializable state;
    public int label;
    public final DemographicsViewModel owner;
    public DemographicsViewModel view;

    public SaveContinuation(DemographicsViewModel owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveProfile(this);
    }
}
