package app.map.leaderboard;

import jc.ViewState;

/**
 * ViewState marker implemented by RefreshEvent.
 */
public interface LeaderboardState extends ViewState {
}
