/*
 * Marker grouping this package's intents under the shared app.mvi.Callback type.
 */
package app.leaderboard3;

public interface UiIntent extends app.mvi.Callback {
}
