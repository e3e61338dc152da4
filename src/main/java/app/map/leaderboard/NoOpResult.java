package app.map.leaderboard;

/**
 * Returned by LeaderboardMergeCoroutine when filtering is off or entries is null.
 */
public final class NoOpResult implements LeaderboardSignalState {
    public static final NoOpResult instance = new NoOpResult();
}
