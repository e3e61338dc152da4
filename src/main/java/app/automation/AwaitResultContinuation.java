/*
 * Continuation for AutomationManager.awaitResult with manager and ScheduleRecord slots. Resuming
 * stores the result, sets the high label bit and calls awaitResult with null and this object.
 */
package app.automation;

import suspend.ContinuationImpl;

public final class AwaitResultContinuation extends ContinuationImpl {
    public AutomationManager savedManager;
    public ScheduleRecord savedRecord;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public AwaitResultContinuation(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return owner.awaitResult(null, this);
    }
}
