/*
 * Memberless IdleStateMarker with one instance created when the class loads.
 */
package app.account3;

public final class DoneStateSingleton implements IdleStateMarker {
    public static final DoneStateSingleton instance;

    static {
        instance = new DoneStateSingleton();
    }
}
