/*
 * Immutable value for one pager scroll, holding the page position and whether the scroll was
 * internal, with equality over both fields.
 */
package app.ui.style;

public final class PagerScrollEvent {
    public final int position;
    public final boolean isInternalScroll;

    public PagerScrollEvent(int position, boolean internalScroll) {
        this.position = position;
        this.isInternalScroll = internalScroll;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PagerScrollEvent)) return false;
        PagerScrollEvent that = (PagerScrollEvent) o;
        return position == that.position &&
                isInternalScroll == that.isInternalScroll;
    }

    @Override
    public int hashCode() {
        // For position 2 and true this is 2 * 31 + 1231 = 1293, since Boolean.hashCode gives 1231
        // for true and 1237 for false.
        return Integer.hashCode(position) * 31 + Boolean.hashCode(isInternalScroll);
    }

    @Override
    public String toString() {
        return new StringBuilder("PagerScrollEvent(position=").append(position)
                .append(", isInternalScroll=").append(isInternalScroll).append(')').toString();
    }
}
