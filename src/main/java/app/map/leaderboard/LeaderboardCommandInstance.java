/*
 * Single shared leaderboard command instance that compares by identity.
 */
package app.map.leaderboard;

public final class LeaderboardCommandInstance implements LeaderboardCommand {
    public static final LeaderboardCommandInstance instance = new LeaderboardCommandInstance();
}
