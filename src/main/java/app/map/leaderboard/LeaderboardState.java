/*
 * Marker interface grouping leaderboard states under the view state type.
 */
package app.map.leaderboard;

import app.mvi.ViewState;

public interface LeaderboardState extends ViewState {
}
