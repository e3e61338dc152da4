/*
 * Resumption state for EventListRepository.loadEventList; s records the result and sets label's
 * top bit before re-entering it.
 */
package app.coroutine;

public final class ResumeStateC extends xg.c_2 {

    public Object result;
    public int label;

    public final EventListRepository owner;

    public ResumeStateC(EventListRepository owner, xg.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object wrapper) {
        this.result = wrapper;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.loadEventList(this);
        // The suspended marker is returned as is; other results come back wrapped in rg.o_2.
        return result == wg.a_2.COROUTINE_SUSPENDED ? result : new rg.o_2(result);
    }
}
