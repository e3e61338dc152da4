package app.map.leaderboard;

/**
 * Two stateless instances; equality is Object identity, so compare by reference.
 */
public final class NavigationEvent implements GoToEvent {
    public static final NavigationEvent back = new NavigationEvent();
    public static final NavigationEvent dismiss = new NavigationEvent();
}
