/*
 * Re-entry holder for GameListViewModel.handleAction. s keeps the incoming value in result, sets
 * label's sign bit, and returns handleAction(null, this) unchanged.
 */
package app.feature.stats;

import xg.c_2;

public final class HandleActionContinuation extends c_2 {
    public Object result;
    public int label;
    public final GameListViewModel viewModel;

    public HandleActionContinuation(GameListViewModel gameListViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameListViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleAction(null, this);
    }
}
