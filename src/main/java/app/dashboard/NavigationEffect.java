/*
 * Marker interface for UI effects that concern navigation; it adds no members.
 */
package app.dashboard;

public interface NavigationEffect extends app.mvi.UiEffect {
}
