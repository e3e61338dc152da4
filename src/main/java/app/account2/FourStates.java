/*
 * Four distinct StateMarker constants with no fields; because equals is not overridden, each one
 * compares equal only to itself.
 */
package app.account2;

public final class FourStates implements StateMarker {
    public static final FourStates LOGGED_IN = new FourStates();
    public static final FourStates WRONG_CREDENTIALS = new FourStates();
    public static final FourStates FORGOT_PASSWORD_ERROR = new FourStates();
    public static final FourStates FACEBOOK_ERROR = new FourStates();
}
