/*
 * Stateless selection event, shared through the single INSTANCE.
 */
package app.country;

public final class ClearSelectionEvent implements SelectionEvent {
    public static final ClearSelectionEvent INSTANCE;

    static {
        INSTANCE = new ClearSelectionEvent();
    }
}
