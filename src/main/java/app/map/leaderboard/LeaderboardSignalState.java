/*
 * Marker interface for leaderboard signal results, grouped under the view state type.
 */
package app.map.leaderboard;

import app.mvi.ViewState;

public interface LeaderboardSignalState extends ViewState {
}
