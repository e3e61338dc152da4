/*
 * Holds the suspended state of a CustomSwitchViews.switchTo call and, on resume, stores the result
 * and calls switchTo again with itself as the continuation.
 */
package app.event.create;

import app.widget.CustomSwitchViews;
import coroutines.ContinuationImpl;

public final class CustomSwitchContinuation extends ContinuationImpl {
    public CustomSwitchViews L$0;
    public int label;
    public Object result;
    public final CustomSwitchViews this$0;

    public CustomSwitchContinuation(CustomSwitchViews this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the top bit: a label of 2 becomes 0x80000002, so the
        // low bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.switchTo(null, this);
    }
}
