/*
 * Value holder that pairs a list of upcoming events with a list of ongoing events. Equality,
 * hashing and text all come from both lists, in that order.
 */
package app.event;


import java.util.ArrayList;

public final class RangeEvents {
    public final ArrayList upcoming;
    public final ArrayList ongoing;

    public RangeEvents(ArrayList upcoming, ArrayList ongoing) {
        this.upcoming = upcoming;
        this.ongoing = ongoing;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RangeEvents)) {
            return false;
        }

        if(!this.upcoming.equals(((RangeEvents)other).upcoming)) {
            return false;
        }

        // Lists compare element by element, so the same events in a different order make two
        // holders unequal.
        return this.ongoing.equals(((RangeEvents)other).ongoing) ? true : false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times upcoming's hash plus ongoing's hash, so swapping the two lists
        // usually changes the result.
        return this.ongoing.hashCode() + this.upcoming.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RangeEvents(upcoming=").append(this.upcoming).append(", ongoing=").append(this.ongoing).append(")").toString();
    }
}
