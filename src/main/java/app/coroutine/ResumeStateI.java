/*
 * Resumption state for the static EventListRepository.loadEventsList; besides value and label it
 * has savedObject and flowState slots, and s re-enters loadEventsList with this object after
 * setting label's top bit.
 */
package app.coroutine;

import app.event3.EventListState;

public final class ResumeStateI extends xg.c_2 {

    public Object savedObject;

    public Object value;
    public int label;

    public final EventListRepository owner;

    public EventListState flowState;

    public ResumeStateI(EventListRepository owner, xg.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return EventListRepository.loadEventsList(this.owner, null, this);
    }
}
