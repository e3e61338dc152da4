/*
 * Loop state for AutomationManager.delayLoop: slots for a list, its iterator, the current
 * ScheduleConfig and a time value survive each suspension.
 */
package app.automation;

import java.util.Iterator;
import java.util.List;

import suspend.ContinuationImpl;

public final class AutomationDelayLoop extends ContinuationImpl {
    public AutomationManager savedManager;
    public List savedList;
    public Iterator savedIterator;
    public ScheduleConfig savedConfig;
    public long savedTime;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public AutomationDelayLoop(AutomationManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Resuming calls delayLoop again with just the manager and this object, and returns its
        // value unchanged.
        return AutomationManager.delayLoop(owner, this);
    }
}
