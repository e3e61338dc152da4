/*
 * Re-entry holder for GameListViewModel.openGameDetails. s stores the incoming value, sets label's
 * sign bit, and returns openGameDetails(null, this) unchanged.
 */
package app.feature.stats;

import xg.c_2;

public final class OpenGameDetailsContinuation extends c_2 {
    public Object result;
    public int label;
    public final GameListViewModel viewModel;

    public OpenGameDetailsContinuation(GameListViewModel gameListViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameListViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.openGameDetails(null, this);
    }
}
