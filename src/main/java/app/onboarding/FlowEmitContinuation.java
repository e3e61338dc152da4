/*
 * Continuation for a suspended StateCollectorWrapper.collect call. The resumed value and a state
 * word stay in its fields between suspensions.
 */
package app.onboarding;

import app.coach.StateCollectorWrapper;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation
        extends xg.c_2 {
    public final StateCollectorWrapper source;
    public Object result;
    public int state;

    public FlowEmitContinuation(StateCollectorWrapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    // Stores the resumed value, flags the resume and re-enters collect.
    @Override
    public final Object s(Object obj) {
        result = obj;
        // Only the sign bit is set, and the lower 31 bits stay as they were. For example, 2
        // becomes 0x80000002.
        state |= Integer.MIN_VALUE;
        Object objCollect = source.collect(null, this);
        return objCollect;
    }
}
