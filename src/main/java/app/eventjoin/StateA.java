/*
 * Declares a single shared EventState instance that carries no data.
 */
package app.eventjoin;

public final class StateA implements EventState {
    public static final StateA INSTANCE = new StateA();
}
