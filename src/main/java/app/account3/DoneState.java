/*
 * Stateless ViewState: every DoneState equals any other DoneState, shares one fixed hash code and
 * prints as Done.
 */
package app.account3;

public final class DoneState implements DoneMarker {
    public static final DoneState instance = new DoneState();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoneState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 694749552;
    }

    @Override
    public String toString() {
        return "Done";
    }
}
