/*
 * Re-entry holder for GameDetailsViewModel.loadGameSession. s stores the incoming value in result,
 * sets label's top bit while keeping its lower bits, and returns loadGameSession(null, this)
 * directly. s reads neither spilled field.
 */
package app.feature.stats;

import xg.c_2;

public final class LoadGameSessionContinuation extends c_2 {
    public GameDetailsViewModel spilledViewModel;
    public String spilledId;
    public Object result;
    public int label;
    public final GameDetailsViewModel viewModel;

    public LoadGameSessionContinuation(GameDetailsViewModel gameDetailsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadGameSession(null, this);
    }
}
