/*
 * Shared memberless AuthStateMarker instance, created at class load, compared by identity.
 */
package app.account3;

public final class SignedInStateSingleton implements AuthStateMarker {
    public static final SignedInStateSingleton instance;

    static {
        instance = new SignedInStateSingleton();
    }
}
