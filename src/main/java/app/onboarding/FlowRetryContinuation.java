/*
 * Continuation for a suspended StateCollectorWrapper.collect call. Each resume is recorded in
 * result and state before collect is entered again.
 */
package app.onboarding;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

public final class FlowRetryContinuation
        extends xg.c_2 {
    public final StateCollectorWrapper source;
    public Object result;
    public int state;

    public FlowRetryContinuation(StateCollectorWrapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    // Stores the resumed value, flags the resume and re-enters collect.
    @Override
    public final Object s(Object obj) {
        result = obj;
        // Setting the sign bit keeps the lower 31 bits of state, so 3 becomes 0x80000003.
        state |= Integer.MIN_VALUE;
        Object objCollect = source.collect(null, this);
        return objCollect;
    }
}
