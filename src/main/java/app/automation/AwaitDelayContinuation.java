/*
 * Continuation for AutomationManager.awaitDelay with manager, string and ScheduleConfig slots. On
 * resume it records the result, sets the high label bit and calls awaitDelay with null and itself.
 */
package app.automation;

import suspend.ContinuationImpl;

public final class AwaitDelayContinuation extends ContinuationImpl {
    public AutomationManager savedManager;
    public String savedString;
    public ScheduleConfig savedConfig;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public AwaitDelayContinuation(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return owner.awaitDelay(null, this);
    }
}
