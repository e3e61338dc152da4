/*
 * Marker interface grouping navigation effects under the general UI effect type.
 */
package app.map.leaderboard;

import app.mvi.UiEffect;

public interface GoToEvent extends UiEffect {
}
