package app.map.leaderboard;

import jc.Callback;

/**
 * Callback marker implemented by ShareOption, Dismissal, Confirmation and Cancellation.
 */
public interface LeaderboardSignal extends Callback {
}
