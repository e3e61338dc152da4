/*
 * Navigation effect that carries a list of range ids. Equality and hashing delegate to that list,
 * so two effects holding equal lists in the same order are equal.
 */
package app.dashboard;

import app.tracer.ListFormatter;

import java.util.ArrayList;

public final class ShowMultipleRangesNearbySelector implements app.dashboard.NavigationEffect {

    /**
     * Stored by reference with no copy, so later changes to the list change this effect's equality
     * and hash.
     */
    public final ArrayList rangeIds;

    public ShowMultipleRangesNearbySelector(ArrayList rangeIds) {
        this.rangeIds = rangeIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowMultipleRangesNearbySelector)) {
            return false;
        }
        ShowMultipleRangesNearbySelector o = (ShowMultipleRangesNearbySelector) other;
        if (!rangeIds.equals(o.rangeIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return rangeIds.hashCode();
    }

    @Override
    public final String toString() {
        // The list is appended after the prefix and the closing parenthesis follows it.
        return ListFormatter.appendList(")", new StringBuilder("ShowMultipleRangesNearbySelector(rangeIds="), rangeIds);
    }
}
