/*
 * Marker interface grouping leaderboard commands under the UI effect type.
 */
package app.map.leaderboard;

import app.mvi.UiEffect;

public interface LeaderboardCommand extends UiEffect {
}
