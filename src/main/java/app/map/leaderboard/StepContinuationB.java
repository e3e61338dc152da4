/*
 * Continuation that saves the resumed value and re-enters the static requestRouteDistance for its
 * owner, passing itself along.
 */
package app.map.leaderboard;

import xg.ContinuationImpl;

public final class StepContinuationB extends ContinuationImpl {

    public StepContinuationB(HomeRangeViewModel2 rangeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rangeViewModel2;
    }

    public Object delegate;
    public final HomeRangeViewModel2 owner;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // Both middle arguments are null on this call, so only owner and this continuation carry
        // data.
        return HomeRangeViewModel2.requestRouteDistance(this.owner, null, null, this);
    }
}
