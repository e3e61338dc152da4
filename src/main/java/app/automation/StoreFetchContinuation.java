/*
 * Continuation holding only a result and a label for an AutomationStore call. Resuming records the
 * value, marks the label and returns whatever AutomationStore.t gives for the store and this
 * object.
 */
package app.automation;

import com.urbanairship.automation.engine.AutomationStore;

import suspend.ContinuationImpl;

public final class StoreFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutomationStore store;

    public StoreFetchContinuation(AutomationStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return AutomationStore.t(store, this);
    }
}
