/*
 * Carries the resume state of the static SelectCountryViewModel.observe call. invokeSuspend stores
 * the resume value, sets bit 0x80000000 of label and re-enters observe with the view model and
 * itself.
 */
package app.country;

import coroutines.jvm.Continuation2;

public final class ObserveContinuation extends Continuation2 {
    public Object spilled;
    public Object result;
    public int label;
    public final SelectCountryViewModel viewModel;

    public ObserveContinuation(SelectCountryViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SelectCountryViewModel.observe(this.viewModel, this);
    }
}
