/*
 * Keeps value, label and three general slots for SelectRangeViewModel.refreshEventState. s stores
 * the delivered object in value, sets the sign bit of label, and calls refreshEventState again
 * with this object.
 */
package app.countries;

public final class RangesContinuation extends xg.c_2 {
    public Object first;
    public Object second;
    public Object third;
    public Object value;
    public int label;
    public final SelectRangeViewModel viewModel;

    public RangesContinuation(SelectRangeViewModel selectRangeViewModel, xg.c_2 continuation) {
        super(continuation);
        this.viewModel = selectRangeViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshEventState(this);
    }
}
