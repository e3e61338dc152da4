/*
 * Marker grouping this package's effects under the shared app.mvi.UiEffect.
 */
package app.leaderboard3;

public interface UiEffect extends app.mvi.UiEffect {
}
