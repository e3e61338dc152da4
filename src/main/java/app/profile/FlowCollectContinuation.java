/*
 * Continuation that re-enters upstream.process when it is resumed.
 */
package app.profile;

import app.dispatch3.SuspendingDispatcher;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends xg.c_2 {
    public Object result;
    public int label;
    public final SuspendingDispatcher upstream;

    public FlowCollectContinuation(SuspendingDispatcher suspendingDispatcher, Continuation continuation) {
        super(continuation);
        this.upstream = suspendingDispatcher;
    }

    @Override
    public final Object s(Object obj) {
        // Stores the resumed value, sets the top bit of label while keeping its other bits (1
        // becomes 0x80000001), then calls upstream.process with null and this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.upstream.process(null, this);
    }
}
