/*
 * Continuation used with an AutomationStore. On resume it stores the result, raises the label's
 * top bit and calls AutomationStore.s with the store, null and itself.
 */
package app.automation;

import com.urbanairship.automation.engine.AutomationStore;

import suspend.ContinuationImpl;

public final class StoreLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutomationStore store;

    public StoreLookupContinuation(AutomationStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return AutomationStore.s(store, null, this);
    }
}
