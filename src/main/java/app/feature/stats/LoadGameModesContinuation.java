/*
 * Re-entry state for the static GameModesViewModel.loadGameModes. s stores its argument, sets the
 * sign bit of label, and calls loadGameModes with the bound view model and itself.
 */
package app.feature.stats;

import wg.a_2;

import rg.o_2;

import xg.c_2;

public final class LoadGameModesContinuation extends c_2 {
    public GameModesViewModel spilledViewModel;
    public Object result;
    public int label;
    public final GameModesViewModel viewModel;

    public LoadGameModesContinuation(GameModesViewModel gameModesViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameModesViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoaded = GameModesViewModel.loadGameModes(this.viewModel, this);
        // The suspended marker is returned as is, and any other result is wrapped in o_2 before
        // being returned.
        return objLoaded == a_2.COROUTINE_SUSPENDED ? objLoaded : new o_2(objLoaded);
    }
}
