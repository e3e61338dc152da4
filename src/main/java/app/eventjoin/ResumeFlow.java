/*
 * Serves as the continuation for a suspending h_2 call: on resumption it stores the value and
 * re-enters flow.a with a null first argument and itself.
 */
package app.eventjoin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kf.h_2;

public final class ResumeFlow extends ContinuationImpl {
    public Object value;
    public int label;
    public final h_2 flow;

    public ResumeFlow(h_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit of label so the re-entered call can tell a resumption from a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.flow.a(null, this);
    }
}
