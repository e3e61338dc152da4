/*
 * Single shared leaderboard signal; with no equals override, it compares by identity.
 */
package app.map.leaderboard;

public final class Dismissal implements LeaderboardSignal {
    public static final Dismissal instance = new Dismissal();
}
