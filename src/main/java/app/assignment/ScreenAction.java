/*
 * Marker with no members that places NavigationAction values among the app.mvi.UiEffect types.
 */
package app.assignment;

public interface ScreenAction extends app.mvi.UiEffect {
}
