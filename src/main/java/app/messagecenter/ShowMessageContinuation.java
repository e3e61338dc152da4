/*
 * Holds the suspended state of the static MessageCenterFragment.showMessage call for one fragment;
 * on resume it stores the result and calls showMessage again with that fragment, a null value and
 * itself.
 */
package app.messagecenter;

import com.dralatia.library.messagecenter.MessageCenterFragment;

import coroutines.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class ShowMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageCenterFragment this$0;

    public ShowMessageContinuation(MessageCenterFragment this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 keeps the step in the low bits: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever showMessage returned, suspension or a finished result.
        return MessageCenterFragment.showMessage(this.this$0, null, this);
    }
}
