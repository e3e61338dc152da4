/*
 * Continuation for ScheduleManager.loadAll with manager and list slots. Resuming records the
 * result, flags the label and calls loadAll with a null list and itself; AutomationListAction
 * calls the same method for any action other than 0.
 */
package app.automation;

import java.util.List;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

public final class AutomationListContinuation extends ContinuationImpl {
    public ScheduleManager savedManager;
    public List savedList;
    public Object result;
    public int label;
    public final ScheduleManager owner;

    public AutomationListContinuation(ScheduleManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return ScheduleManager.loadAll(owner, null, this);
    }
}
