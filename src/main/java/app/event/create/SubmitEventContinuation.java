/*
 * Holds the suspended state of a CreateEventViewModel.submitEvent call, with two untyped slots
 * kept across suspension; on resume it stores the result, sets bit 31 of label and re-enters
 * submitEvent with itself.
 */
package app.event.create;

import coroutines.ContinuationImpl;

public final class SubmitEventContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final CreateEventViewModel this$0;

    public SubmitEventContinuation(CreateEventViewModel this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitEvent(this);
    }
}
