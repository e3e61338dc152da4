/*
 * Holds the suspended state of a MessageCenterView.emit call; on resume it stores the result, sets
 * bit 31 of label while keeping the step in the low bits, and calls emit again with itself.
 */
package app.messagecenter;

import com.dralatia.library.messagecenter.MessageCenterView;

import coroutines.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageCenterView this$0;

    public ViewLoadContinuation(MessageCenterView this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
