/*
 * Resumption state for MultiTypeHolder.hasMatchingSubscription, holding the target holder and a
 * savedHolder slot; s stores the value, sets the top bit of labelO and calls that method again
 * with this object.
 */
package app.coroutine;

import app.core3.MultiTypeHolder;

public final class ResumeStateO extends xg.c_2 {

    public MultiTypeHolder savedHolder;
    public Object value;
    public int labelO;

    public final MultiTypeHolder holder;

    public ResumeStateO(MultiTypeHolder holder, xg.c_2 continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object s(Object value) {
        this.value = value;
        this.labelO |= Integer.MIN_VALUE;
        return holder.hasMatchingSubscription(this);
    }
}
