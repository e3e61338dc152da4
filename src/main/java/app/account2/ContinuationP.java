/*
 * Suspended state for ViewHolderTask.runSuspended: invokeSuspend saves the incoming value in data,
 * sets the top bit of label and calls runSuspended on store again with this frame as its only
 * argument.
 */
package app.account2;

import app.messaging.ViewHolderTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationP extends ContinuationImpl {
    public Object data;
    public int label;
    public final ViewHolderTask store;

    public ContinuationP(ViewHolderTask viewHolderTask, ContinuationImpl continuation) {
        super(continuation);
        this.store = viewHolderTask;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.label |= Integer.MIN_VALUE;
        return this.store.runSuspended(this);
    }
}
