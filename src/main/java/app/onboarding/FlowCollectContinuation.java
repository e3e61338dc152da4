/*
 * Continuation for a suspended StateCollectorWrapper.collect call. It keeps the resumed value and
 * a state word between suspensions.
 */
package app.onboarding;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation
        extends xg.c_2 {
    public final StateCollectorWrapper source;
    public Object result;
    public int state;

    public FlowCollectContinuation(StateCollectorWrapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    // Stores the resumed value, flags the resume and re-enters collect.
    @Override
    public final Object s(Object obj) {
        result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001
        // and the lower 31 bits are kept.
        state |= Integer.MIN_VALUE;
        Object objCollect = source.collect(null, this);
        return objCollect;
    }
}
