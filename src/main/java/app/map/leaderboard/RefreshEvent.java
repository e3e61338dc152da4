package app.map.leaderboard;

/**
 * Stateless view-state singleton; compare against the shared instance.
 */
public final class RefreshEvent implements LeaderboardState {
    public static final RefreshEvent instance = new RefreshEvent();
}
