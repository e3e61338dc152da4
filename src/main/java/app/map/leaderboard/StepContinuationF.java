/*
 * Continuation that saves the resumed value and re-enters the owner's applyRangeId, passing itself
 * so that method can read result and state.
 */
package app.map.leaderboard;

import xg.ContinuationImpl;

public final class StepContinuationF extends ContinuationImpl {
    public StepContinuationF(HomeRangeViewModel2 homeRangeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = homeRangeViewModel2;
    }

    public final HomeRangeViewModel2 owner2;
    public int index;
    public Object result;
    public HomeRangeViewModel2 owner;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // The numeric argument is 0 on this call, so only the continuation carries data.
        return this.owner2.applyRangeId(0, this);
    }
}
