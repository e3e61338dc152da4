/*
 * Declares four distinct EventState instances; with no equals override, they compare by identity.
 */
package app.eventjoin;

public final class StateB implements EventState {
    public static final StateB FIRST = new StateB();
    public static final StateB SECOND = new StateB();
    public static final StateB THIRD = new StateB();
    public static final StateB FOURTH = new StateB();
}
