/*
 * Resumption frame for GameDetailsViewModel.handleAction. It stores the resumed value in value and
 * re-enters handleAction with a null first argument and itself.
 */
package app.toggle;

import coroutines.Continuation2;

public final class HandleActionContinuation
extends Continuation2 {
    public int state;
    public Object value;
    public final GameDetailsViewModel viewModel;

    public HandleActionContinuation(GameDetailsViewModel gameDetailsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Only the sign bit changes; the lower state bits stay as they were.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.handleAction(null, this);
    }
}
