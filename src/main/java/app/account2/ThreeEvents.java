package app.account2;

/**
 * Three field-less instances that differ only by identity. Compare them with ==.
 */
public final class ThreeEvents implements GdoIntent {
    public static final ThreeEvents FIRST = new ThreeEvents();
    public static final ThreeEvents SECOND = new ThreeEvents();
    public static final ThreeEvents THIRD = new ThreeEvents();

    // The names the sign-up view model handles them by, in the same order.
    public static final ThreeEvents BackPressed = FIRST;
    public static final ThreeEvents Navigate = SECOND;
    public static final ThreeEvents Dismiss = THIRD;
    // The names the sign-up screen's senders give them: back pressed, the privacy-policy text, the
    // quit dialog confirmed.
    public static final ThreeEvents SUCCESS = FIRST;
    public static final ThreeEvents ERROR = SECOND;
    public static final ThreeEvents Third = THIRD;
}
