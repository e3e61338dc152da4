/*
 * Declares a single shared EventStateI instance that carries no data.
 */
package app.eventjoin;

public final class StateI implements EventStateI {
    public static final StateI INSTANCE = new StateI();
}
