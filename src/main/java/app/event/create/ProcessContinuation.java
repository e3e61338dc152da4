/*
 * Holds the suspended state of a SuspendingDispatcher.process call; on resume it stores the
 * result, sets bit 31 of label while keeping the saved step in the low bits, and calls process
 * again with itself.
 */
package app.event.create;

import app.dispatch3.SuspendingDispatcher;
import coroutines.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingDispatcher this$0;

    public ProcessContinuation(SuspendingDispatcher this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
