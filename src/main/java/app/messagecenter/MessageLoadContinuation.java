/*
 * Holds the suspended state of a SuspendingDispatcher.process call; on resume it stores the result
 * and calls process again, passing null for the value and itself as the continuation.
 */
package app.messagecenter;

import app.dispatch3.SuspendingDispatcher;
import coroutines.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MessageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingDispatcher this$0;

    public MessageLoadContinuation(SuspendingDispatcher this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set: a label of 1 becomes 0x80000001, leaving the step in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
