/*
 * Re-entry holder bound to one SessionFlowCollector. s stores the incoming value in result and
 * sets the top bit of label, e.g. 1 becomes 0x80000001. It then returns collector.a(null, this) as
 * is.
 */
package app.feature.stats;

import app.course.SessionFlowCollector;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class ContinuationC extends c_2 {
    public Object result;
    public int label;
    public final SessionFlowCollector collector;

    public ContinuationC(SessionFlowCollector sessionFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = sessionFlowCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
