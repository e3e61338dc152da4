/*
 * Re-entry state for GameDetailsViewModel.loadGameDetails. s records the value it receives, ORs
 * Integer.MIN_VALUE into label, and returns loadGameDetails(null, this) as is. s does not read
 * spilledViewModel.
 */
package app.feature.stats;

import xg.c_2;

public final class LoadGameDetailsContinuation extends c_2 {
    public GameDetailsViewModel spilledViewModel;
    public Object result;
    public int label;
    public final GameDetailsViewModel viewModel;

    public LoadGameDetailsContinuation(GameDetailsViewModel gameDetailsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadGameDetails(null, this);
    }
}
