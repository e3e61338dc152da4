/*
 * Continuation for AutomationStore.u that keeps two string slots across a suspension. Resuming
 * saves the result, sets the label's sign bit and calls u with the store, two nulls and itself.
 */
package app.automation;

import com.urbanairship.automation.engine.AutomationStore;

import suspend.ContinuationImpl;

public final class StoreUpdateContinuation extends ContinuationImpl {
    public String savedString;
    public String savedSecondString;
    public Object result;
    public int label;
    public final AutomationStore store;

    public StoreUpdateContinuation(AutomationStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return AutomationStore.u(store, null, null, this);
    }
}
