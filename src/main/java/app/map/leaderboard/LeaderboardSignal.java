/*
 * Marker interface grouping leaderboard signals under the callback type.
 */
package app.map.leaderboard;

import app.mvi.Callback;

public interface LeaderboardSignal extends Callback {
}
