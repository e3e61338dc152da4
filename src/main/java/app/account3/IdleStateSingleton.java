/*
 * Single shared UpdateStateMarker instance with no fields, compared by identity.
 */
package app.account3;

public final class IdleStateSingleton implements UpdateStateMarker {
    public static final IdleStateSingleton instance;

    static {
        instance = new IdleStateSingleton();
    }
}
