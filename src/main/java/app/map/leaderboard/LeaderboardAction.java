package app.map.leaderboard;

import jc.Callback;

/**
 * Callback marker implemented by ChoiceEvent.
 */
public interface LeaderboardAction extends Callback {
}
