/*
 * Single AuthStateMarker instance with no fields, told apart only by identity.
 */
package app.account3;

public final class SignedOutStateSingleton implements AuthStateMarker {
    public static final SignedOutStateSingleton instance;

    static {
        instance = new SignedOutStateSingleton();
    }
}
