/*
 * Empty abstract base for navigation effects, adding no state or behavior.
 */
package app.dashboard;

public abstract class NavigationEffectBase implements app.dashboard.NavigationEffect {
}
