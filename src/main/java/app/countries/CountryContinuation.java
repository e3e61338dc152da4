/*
 * Keeps value and label for SelectRangeViewModel.loadEvents. s stores the delivered object in
 * value, sets the sign bit of label, and calls the static loadEvents with the stored view model,
 * null and itself.
 */
package app.countries;

public final class CountryContinuation extends xg.c_2 {
    public Object result;
    public Object value;
    public int label;
    public final SelectRangeViewModel viewModel;

    public CountryContinuation(SelectRangeViewModel selectRangeViewModel, xg.c_2 continuation) {
        super(continuation);
        this.viewModel = selectRangeViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectRangeViewModel.loadEvents(this.viewModel, null, this);
    }
}
