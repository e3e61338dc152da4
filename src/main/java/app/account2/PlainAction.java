package app.account2;

/**
 * Five distinct field-less instances that differ only by identity. Compare them with ==.
 */
public final class PlainAction implements WelcomeMarker {
    public static final PlainAction FIRST = new PlainAction();
    public static final PlainAction SECOND = new PlainAction();
    public static final PlainAction THIRD = new PlainAction();
    public static final PlainAction FOURTH = new PlainAction();
    public static final PlainAction FIFTH = new PlainAction();

    // The names the sign-up view model sends them by, as its screen takes them: FOURTH shows the
    // loading label, SECOND closes the screen, THIRD navigates on, FIFTH asks before discarding.
    public static final PlainAction Loading = FOURTH;
    public static final PlainAction Close = SECOND;
    public static final PlainAction Navigate = THIRD;
    public static final PlainAction ConfirmDiscard = FIFTH;
}
