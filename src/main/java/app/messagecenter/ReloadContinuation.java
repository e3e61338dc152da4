/*
 * Holds the suspended state of a MessageCenterViewModel.handleMessageTap call; on resume it stores
 * the result, sets bit 31 of label and re-enters handleMessageTap with itself.
 */
package app.messagecenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageCenterViewModel this$0;

    public ReloadContinuation(MessageCenterViewModel this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleMessageTap(null, this);
    }
}
