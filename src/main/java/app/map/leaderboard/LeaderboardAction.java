/*
 * Marker interface grouping leaderboard actions under the callback type.
 */
package app.map.leaderboard;

import app.mvi.Callback;

public interface LeaderboardAction extends Callback {
}
