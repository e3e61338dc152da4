/*
 * Dashboard-level marker for UI effects, adding no members to the base UiEffect type.
 */
package app.dashboard;

public interface UiEffect extends app.mvi.UiEffect {
}
