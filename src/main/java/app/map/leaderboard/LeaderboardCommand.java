package app.map.leaderboard;

import jc.UiEffect;

/**
 * UiEffect marker implemented by LeaderboardCommandInstance.
 */
public interface LeaderboardCommand extends UiEffect {
}
