/*
 * Three distinct StateMarker instances of one fieldless class, told apart only by identity, since
 * equals is not overridden.
 */
package app.account3;

public final class StateConstants implements StateMarker  {
    public static final StateConstants primary = new StateConstants();
    public static final StateConstants secondary = new StateConstants();
    public static final StateConstants tertiary = new StateConstants();
}
