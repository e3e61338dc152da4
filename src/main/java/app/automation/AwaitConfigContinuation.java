/*
 * Suspension state for AutomationManager.awaitConfig, holding a manager, a ScheduleConfig and an
 * AutomationResult. Resuming stores the result, flags the label and calls awaitConfig with null
 * and this object.
 */
package app.automation;

import suspend.ContinuationImpl;

public final class AwaitConfigContinuation extends ContinuationImpl {
    public AutomationManager savedManager;
    public ScheduleConfig savedConfig;
    public AutomationResult savedResult;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public AwaitConfigContinuation(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return owner.awaitConfig(null, this);
    }
}
