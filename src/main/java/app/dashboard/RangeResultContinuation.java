/*
 * Saved state for DashboardViewModel.showReviewPrompt: it keeps a view-model reference, the result
 * and the label. Resuming calls showReviewPrompt again with this object.
 */
package app.dashboard;

import xg.ContinuationImpl;

public final class RangeResultContinuation extends ContinuationImpl {
    public final DashboardViewModel repository;
    public Object result;
    public DashboardViewModel source;
    public int label;

    public RangeResultContinuation(DashboardViewModel repository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.showReviewPrompt(this);
    }
}
