/*
 * Four navigation effects with no fields, kept as shared instances; because equals is not
 * overridden, each differs from the others only by reference.
 */
package app.account2;

public final class NavigationEffectSingletons implements NavigationEffect {
   public static final NavigationEffectSingletons SHOW_QUIT_DIALOG = new NavigationEffectSingletons();
   public static final NavigationEffectSingletons NAVIGATE_BACK = new NavigationEffectSingletons();
   public static final NavigationEffectSingletons SHOW_ERROR = new NavigationEffectSingletons();
   public static final NavigationEffectSingletons SHOW_LOADING = new NavigationEffectSingletons();

}
