/*
 * Single shared AuthStateMarker with no fields; equality is by object identity.
 */
package app.account3;

public final class LoadingState implements AuthStateMarker {
    public static final LoadingState instance;

    static {
        instance = new LoadingState();
    }
}
