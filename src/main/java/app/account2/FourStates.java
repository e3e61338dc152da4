package app.account2;

/**
 * Four field-less instances that differ only by identity. Compare them with ==.
 */
public final class FourStates implements StateMarker {
    public static final FourStates FIRST = new FourStates();
    public static final FourStates SECOND = new FourStates();
    public static final FourStates THIRD = new FourStates();
    public static final FourStates FOURTH = new FourStates();
}
