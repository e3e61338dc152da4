/*
 * Header entry for a year that always passes type 0 to its base. Equality, hash and text use only
 * the year.
 */
package app.leaderboard;

public final class HeaderGameStatsAdapterObject extends HeaderAdapterObject {
    public final int year;

    public HeaderGameStatsAdapterObject(int year) {
        super(0);
        this.year = year;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderGameStatsAdapterObject)) {
            return false;
        }
        return this.year == ((HeaderGameStatsAdapterObject) obj).year;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a year value y hashes to exactly y.
        return Integer.hashCode(this.year);
    }

    public final String toString() {
        return "HeaderGameStatsAdapterObject(year=" + this.year + ")";
    }
}
