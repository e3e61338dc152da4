/*
 * Re-entry holder bound to one ValueCollector. s stores its argument in result, sets the sign bit
 * of label, and returns collector.a(null, this) directly, passing itself as the second argument.
 */
package app.feature.stats;

import app.collectors.ValueCollector;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class ValueCollectorContinuation extends c_2 {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public ValueCollectorContinuation(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
