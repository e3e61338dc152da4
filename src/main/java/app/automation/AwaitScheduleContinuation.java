/*
 * Continuation for AutomationManager.awaitSchedule with a manager slot and a ScheduleRecord slot.
 * When resumed, it records the result, sets the top label bit and calls awaitSchedule with null
 * and itself.
 */
package app.automation;

import suspend.ContinuationImpl;

public final class AwaitScheduleContinuation extends ContinuationImpl {
    public AutomationManager savedManager;
    public ScheduleRecord savedRecord;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public AwaitScheduleContinuation(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return owner.awaitSchedule(null, this);
    }
}
