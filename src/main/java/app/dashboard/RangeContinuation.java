/*
 * Saved state for DashboardViewModel.fetchLastLocation: it keeps an Object slot, the result and
 * the label. Resuming calls fetchLastLocation again with this object.
 */
package app.dashboard;

import xg.ContinuationImpl;

public final class RangeContinuation extends ContinuationImpl {
    public final DashboardViewModel repository;
    public Object result;
    public Object source;
    public int label;

    public RangeContinuation(DashboardViewModel repository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchLastLocation(this);
    }
}
