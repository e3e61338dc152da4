/*
 * Resumption state for EventListRepository.getRangeLabel: s stores the result, sets label's top
 * bit and calls getRangeLabel again with this object, returning its result unwrapped.
 */
package app.coroutine;

public final class ResumeStateB extends xg.c_2 {

    public Object result;
    public int label;

    public final EventListRepository owner;

    public ResumeStateB(EventListRepository owner, xg.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRangeLabel(null, this);
    }
}
