/*
 * One AuthStateMarker instance built in a static initializer; compared by identity.
 */
package app.account3;

public final class RefreshStateSingleton implements AuthStateMarker {
    public static final RefreshStateSingleton instance;

    static {
        instance = new RefreshStateSingleton();
    }
}
