/*
 * Holds the suspended state of a CreateEventViewModel.handleAction call; on resume it stores the
 * result, sets bit 31 of label while keeping the step in the low bits, and re-enters handleAction
 * with itself.
 */
package app.event.create;

import app.flow.MutableStateFlow;
import coroutines.ContinuationImpl;

public final class HandleActionContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;
    public int label;
    public Object result;
    public final CreateEventViewModel this$0;

    public HandleActionContinuation(CreateEventViewModel this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleAction(null, this);
    }
}
