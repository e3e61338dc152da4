/*
 * Stateless selection action, shared through the single INSTANCE.
 */
package app.country;

public final class ClearSelectionAction implements SelectionAction {
    public static final ClearSelectionAction INSTANCE;

    static {
        INSTANCE = new ClearSelectionAction();
    }
}
