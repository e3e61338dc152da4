/*
 * Holds the suspended state of AutomationManager.run. On resume it stores the result, flags the
 * label and calls run again with null arguments and itself.
 */
package app.automation;

import suspend.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    /**
     * This class never sets the saved fields; they are left for the re-entered run method.
     */
    public AutomationManager savedManager;
    public Object savedValue;
    public String savedString;
    public Object savedItem;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public RunContinuation(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return AutomationManager.run(owner, null, null, this);
    }
}
