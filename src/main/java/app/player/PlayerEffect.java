/*
 * Marker grouping this package's effects under the shared app.mvi.UiEffect.
 */
package app.player;

public interface PlayerEffect extends app.mvi.UiEffect {
}
