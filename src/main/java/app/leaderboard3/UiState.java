/*
 * Marker grouping this package's states under the shared app.mvi.ViewState type.
 */
package app.leaderboard3;

public interface UiState extends app.mvi.ViewState {
}
