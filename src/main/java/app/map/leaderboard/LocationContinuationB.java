/*
 * Continuation that saves the resumed value and calls the owner's fetchCurrentLocation again with
 * itself. That method can then pick up result and state.
 */
package app.map.leaderboard;

import xg.ContinuationImpl;

public final class LocationContinuationB extends ContinuationImpl {

    public LocationContinuationB(HomeRangeViewModel rangeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rangeViewModel;
    }

    public HomeRangeViewModel delegate;
    public final HomeRangeViewModel owner;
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
        return this.owner.fetchCurrentLocation(this);
    }
}
