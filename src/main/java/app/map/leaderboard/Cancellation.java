/*
 * Single shared leaderboard signal; with no equals override, it compares by identity.
 */
package app.map.leaderboard;

public final class Cancellation implements LeaderboardSignal {
    public static final Cancellation instance = new Cancellation();
}
