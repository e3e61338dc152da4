package app.account2;

/**
 * Three field-less instances that differ only by identity. Compare them with ==.
 */
public final class ThreeEvents implements GdoIntent {
    public static final ThreeEvents FIRST = new ThreeEvents();
    public static final ThreeEvents SECOND = new ThreeEvents();
    public static final ThreeEvents THIRD = new ThreeEvents();
}
