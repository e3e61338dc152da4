/*
 * Carries the progress of EventListRepository.buildEventItems between calls: a result and label,
 * plus public slots for collections, an iterator, a range event and repositories that the method
 * can fill.
 */
package app.coroutine;

import app.event3.RangeEvent2;

import java.util.Collection;
import java.util.Iterator;

public final class CollectStateJ extends xg.c_2 {

    public Object value;
    public int label;

    public final EventListRepository owner;

    public Collection items;
    public Iterator iterator;
    public RangeEvent2 rangeEvent;
    public EventListRepository repo;
    public Collection sortedItems;
    public EventListRepository otherRepo;

    public CollectStateJ(EventListRepository owner, xg.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Records the resumed result, sets the top bit of label without touching its lower bits, and
     * re-enters buildEventItems with this object, returning whatever it returns.
     */
    @Override
    public final Object s(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildEventItems(null, this);
    }
}
