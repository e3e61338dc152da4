/*
 * Resumption frame for GameDetailsViewModel.loadCachedSession. It holds the resumed result and a
 * state word, plus slots for a text and a view model.
 */
package app.toggle;

import coroutines.Continuation2;

public final class LoadCachedSessionContinuation
extends Continuation2 {
    public String savedText;
    public Object result;
    public int state;
    public GameDetailsViewModel savedViewModel;
    public final GameDetailsViewModel viewModel;

    public LoadCachedSessionContinuation(GameDetailsViewModel gameDetailsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORs the sign bit into state without clearing the lower bits, then hands this frame back
        // to loadCachedSession.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.loadCachedSession(null, this);
    }
}
