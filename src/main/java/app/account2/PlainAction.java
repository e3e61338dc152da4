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
}
