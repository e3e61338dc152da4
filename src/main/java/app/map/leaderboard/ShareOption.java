package app.map.leaderboard;

/**
 * Three stateless instances told apart only by reference.
 */
public final class ShareOption implements LeaderboardSignal {
    public static final ShareOption optionA = new ShareOption();
    public static final ShareOption optionB = new ShareOption();
    public static final ShareOption optionC = new ShareOption();
}
