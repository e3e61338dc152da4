/*
 * Resumption frame for DelegatingHolder.exchangeToken: s stores the resumed value, sets label's
 * sign bit so it turns negative, and calls exchangeToken again with this same frame.
 */
package app.auth.api;

import app.bridge.DelegatingHolder;

public final class ResultContinuation extends xg.c_2 {

    public final DelegatingHolder owner;
    public Object result;
    public int label;

    public ResultContinuation(DelegatingHolder holder, xg.c_2 continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeToken(this);
    }
}
