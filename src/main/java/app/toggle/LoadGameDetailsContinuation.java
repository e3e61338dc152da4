/*
 * Resumption frame for GameDetailsViewModel.loadGameDetails. The resumed object goes into value,
 * and savedValue and savedViewModel are separate slots.
 */
package app.toggle;

import coroutines.Continuation2;

public final class LoadGameDetailsContinuation
extends Continuation2 {
    public Object savedValue;
    public Object value;
    public GameDetailsViewModel savedViewModel;
    public final GameDetailsViewModel viewModel;
    public int state;

    public LoadGameDetailsContinuation(GameDetailsViewModel gameDetailsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // The sign bit is added on top of the existing state bits, and loadGameDetails is
        // re-entered with a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.loadGameDetails(null, this);
    }
}
