/*
 * Saved state for SessionHelper.requestLoad: it keeps a query string, the result and the label
 * across a suspension. On resume it calls requestLoad again with itself as the continuation.
 */
package app.dashboard;

import app.auth.SessionHelper;

import xg.ContinuationImpl;

public final class NearbySearchContinuation extends ContinuationImpl {
    public final SessionHelper searchService;
    public Object result;
    public String query;
    public int label;

    public NearbySearchContinuation(SessionHelper searchService, ContinuationImpl continuation2) {
        super(continuation2);
        this.searchService = searchService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.searchService.requestLoad(null, this);
    }
}
