/*
 * Two ClubSpec singletons; with no equals override, READY and EMPTY compare unequal by identity.
 */
package app.view.state;

public final class ReadyState implements ClubSpec {
    public static final ReadyState READY = new ReadyState();
    public static final ReadyState EMPTY = new ReadyState();
}
