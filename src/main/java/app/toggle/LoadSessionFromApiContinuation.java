/*
 * Resumption frame for GameDetailsViewModel.loadSessionFromApi. The resumed object lands in value,
 * and result and stream are extra slots carried by the frame.
 */
package app.toggle;

import java.io.Serializable;
import coroutines.Continuation2;

public final class LoadSessionFromApiContinuation
extends Continuation2 {
    public Object result;
    public Serializable stream;
    public int state;
    public Object value;
    public final GameDetailsViewModel viewModel;

    public LoadSessionFromApiContinuation(GameDetailsViewModel gameDetailsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Sets the sign bit of state and keeps its lower bits, then passes this frame back to
        // loadSessionFromApi with a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.loadSessionFromApi(null, this);
    }
}
