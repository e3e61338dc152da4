/*
 * Suspension record for FlowDispatcher.emit. label holds the resume point and result the resumed
 * value, while store, session and request are slots kept across suspensions. On resume,
 * invokeSuspend re-enters emit with a null value and this object as the continuation.
 */
package app.leaderboard3;

import app.event.RangeEvent;
import app.flow.FlowCollector;
import app.flow2.FlowDispatcher;
import kotlin.coroutines.Continuation;
import app.coroutines.ResumableContinuation;

public final class ActionContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final FlowDispatcher owner;
    public FlowDispatcher store;
    public FlowCollector session;
    public RangeEvent request;

    public ActionContinuation(FlowDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
