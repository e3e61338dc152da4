/*
 * Suspension record for StanceViewModel.setStance. label holds the resume point and result the
 * resumed value, while playerInfo, previousStance and stance are slots kept across suspensions.
 * invokeSuspend re-enters setStance with a null argument and this object as the continuation.
 */
package app.player;

import com.dralatia.library.enums.Stance;
import app.coroutines.ResumableContinuation;

public final class LeaveEditContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final StanceViewModel owner;
    public StanceViewModel playerInfo;
    public Stance previousStance;
    public Stance stance;

    public LeaveEditContinuation(StanceViewModel owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setStance(null, this);
    }
}
