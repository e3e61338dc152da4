/*
 * Single shared leaderboard signal; with no equals override, it compares by identity.
 */
package app.map.leaderboard;

public final class Confirmation implements LeaderboardSignal {
    public static final Confirmation instance = new Confirmation();
}
