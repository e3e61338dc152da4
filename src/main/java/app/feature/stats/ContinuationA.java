/*
 * Re-entry object for FlowDispatcher. s saves its argument in result and sets label's sign bit
 * while keeping its other bits. It then returns whatever dispatcher.a(null, this) returns, passing
 * itself as the second argument.
 */
package app.feature.stats;

import app.flow2.FlowDispatcher;

import kotlin.coroutines.Continuation;

import xg.c_2;

public final class ContinuationA extends c_2 {
    public Object result;
    public int label;
    public final FlowDispatcher dispatcher;

    public ContinuationA(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = flowDispatcher;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.a(null, this);
    }
}
