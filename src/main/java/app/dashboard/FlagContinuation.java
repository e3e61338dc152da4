/*
 * Saved state for DashboardViewModel.requestAdvisorUpdate: it keeps the result, the label, a
 * view-model reference and a boolean across a suspension. Resuming calls that method again with
 * this object.
 */
package app.dashboard;

import xg.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public final DashboardViewModel repository;
    public Object result;
    public int label;
    public DashboardViewModel source;
    public boolean flag;

    public FlagContinuation(DashboardViewModel repository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestAdvisorUpdate(this);
    }
}
