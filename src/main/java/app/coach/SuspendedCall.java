/*
 * Carries the resume state of a suspended AssignmentOverviewViewModel.refreshAssignments call.
 * invokeSuspend stores the resume value in result, sets bit 0x80000000 of label and re-enters
 * refreshAssignments with this object.
 */
package app.coach;

import coroutines.jvm.Continuation2;

public final class SuspendedCall extends Continuation2 {
    public AssignmentOverviewViewModel spilledViewModel;
    public Object spilledValue;
    public Object result;
    public int label;
    public final AssignmentOverviewViewModel viewModel;

    public SuspendedCall(AssignmentOverviewViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.viewModel.refreshAssignments(this);
    }
}
