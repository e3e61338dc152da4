/*
 * Suspension state for AutomationSwitch.handleResult. Resuming saves the result, sets the resumed
 * bit and calls handleResult again with this object.
 */
package app.automation;

import suspend.ContinuationImpl;

import work.AutomationSwitch;

public final class HandleResultContinuation extends ContinuationImpl {
    /**
     * savedJob is never assigned in this class; it is left for the re-entered handleResult.
     */
    public ScheduleJob savedJob;
    public Object result;
    public int label;
    public final AutomationSwitch owner;

    public HandleResultContinuation(AutomationSwitch owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return owner.handleResult(null, this);
    }
}
