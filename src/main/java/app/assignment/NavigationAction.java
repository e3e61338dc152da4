/*
 * Three distinct NavigationAction singletons that serve as ScreenAction effects, told apart only
 * by identity.
 */
package app.assignment;

public final class NavigationAction implements ScreenAction {
    public static final NavigationAction FIRST = new NavigationAction();
    public static final NavigationAction SECOND = new NavigationAction();
    public static final NavigationAction THIRD = new NavigationAction();
}
