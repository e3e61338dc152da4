/*
 * Serves as the continuation for EventJoinViewModel.joinEvent: on resumption it stores the result,
 * sets the sign bit of label and calls owner.joinEvent with itself, so that call resumes where it
 * stopped.
 */
package app.eventjoin;

import app.event3.RangeEvent2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public EventJoinViewModel handler;
    public RangeEvent2 session;
    public Object result;
    public int label;
    public final EventJoinViewModel owner;

    public ResumeState(EventJoinViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinEvent(this);
    }
}
