/*
 * Memberless ResultMarker with one shared instance; equality falls back to identity.
 */
package app.account3;

public final class ErrorStateSingleton implements ResultMarker {
    public static final ErrorStateSingleton instance;

    static {
        instance = new ErrorStateSingleton();
    }
}
