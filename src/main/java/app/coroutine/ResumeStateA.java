/*
 * Resumption state for EventListRepository.loadRange: s stores the result, sets the top bit of
 * label and re-enters loadRange with this object.
 */
package app.coroutine;

public final class ResumeStateA extends xg.c_2 {

    public Object result;
    public int label;

    public final EventListRepository owner;

    public ResumeStateA(EventListRepository owner, xg.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object wrapper) {
        this.result = wrapper;
        this.label |= Integer.MIN_VALUE;
        Object result = EventListRepository.loadRange(this.owner, null, this);
        // The COROUTINE_SUSPENDED marker passes through by identity; any other result is wrapped
        // in rg.o_2.
        return result == wg.a_2.COROUTINE_SUSPENDED ? result : new rg.o_2(result);
    }
}
