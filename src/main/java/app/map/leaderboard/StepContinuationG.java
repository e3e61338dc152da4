/*
 * Continuation that saves the resumed value and re-enters the owner's onRangeLoaded with itself.
 * That method can then read result, state and the pending event item.
 */
package app.map.leaderboard;

import app.model.EventItem;

import xg.ContinuationImpl;

public final class StepContinuationG extends ContinuationImpl {

    public StepContinuationG(HomeRangeViewModel2 rangeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = rangeViewModel2;
    }

    public final HomeRangeViewModel2 owner2;
    public EventItem pending;
    public HomeRangeViewModel2 owner;
    public Object result;
    /**
     * The high bit marks a resumption, and the remaining bits keep the owner's stored value.
     */
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.owner2.onRangeLoaded(this);
    }
}
