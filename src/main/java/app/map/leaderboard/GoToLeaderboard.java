/*
 * Navigation effect carrying a leaderboard location, with value equality based only on that
 * location.
 */
package app.map.leaderboard;

import com.dralatia.library.view.model.RangeLeaderboardLocation;

public final class GoToLeaderboard implements GoToEvent {

    /**
     * The location must not be null, because equals and hashCode call methods on it directly.
     */
    public GoToLeaderboard(RangeLeaderboardLocation rangeLeaderboardLocation) {
        this.leaderboardLocation = rangeLeaderboardLocation;
    }

    public final RangeLeaderboardLocation leaderboardLocation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof GoToLeaderboard)) {
            return false;
        }
        return this.leaderboardLocation.equals(((GoToLeaderboard) obj).leaderboardLocation);
    }

    @Override
    public final int hashCode() {
        return this.leaderboardLocation.hashCode();
    }

    @Override
    public final String toString() {
        return "GoToLeaderboard(leaderboardLocation=" + this.leaderboardLocation + ")";
    }
}
