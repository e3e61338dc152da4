/*
 * Marker grouping this package's states under the shared app.mvi.ViewState type.
 */
package app.player;

public interface PlayerState extends app.mvi.ViewState {
}
