/*
 * Keeps result and label for RequestApi.request between calls. s stores the delivered object, sets
 * the sign bit of label, and calls request again with null and this object.
 */
package app.suspend;

import app.api.requests.RequestApi;

import xg.c_2;

public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final RequestApi owner;

    public SuspendContinuation(RequestApi requestApi, c_2 continuation) {
        super(continuation);
        this.owner = requestApi;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
