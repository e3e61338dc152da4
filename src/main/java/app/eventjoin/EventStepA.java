/*
 * Declares three distinct EventStepType instances, which compare by identity because no equals is
 * defined.
 */
package app.eventjoin;

public final class EventStepA implements EventStepType {
    public static final EventStepA INSTANCE = new EventStepA();
    public static final EventStepA STEP_B = new EventStepA();
    public static final EventStepA STEP_C = new EventStepA();
}
