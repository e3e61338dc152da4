/*
 * Carries the resume state of a suspended SelectCountryViewModel.dispatch call. invokeSuspend
 * records the resume value, sets bit 0x80000000 of label and calls dispatch again with a null
 * value and this object.
 */
package app.country;

import coroutines.jvm.Continuation2;

public final class DispatchContinuation extends Continuation2 {
    public SelectCountryViewModel spilledViewModel;
    public Object result;
    public int label;
    public final SelectCountryViewModel viewModel;

    public DispatchContinuation(SelectCountryViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.viewModel.dispatch(null, this);
    }
}
