/*
 * Suspension record for AutomationManager.collect that keeps a value and a RepositoryItem.
 * Resuming calls collect with a null item and this object; AutomationCollector's action 0 calls
 * the same static method directly.
 */
package app.automation;

import kotlin.coroutines.Continuation;

import repository.RepositoryItem;

import suspend.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object savedValue;
    public RepositoryItem savedItem;
    public Object result;
    public int label;
    public final AutomationManager owner;

    public CollectContinuation(AutomationManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return AutomationManager.collect(owner, null, this);
    }
}
