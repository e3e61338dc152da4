/*
 * Contract for a listener that names a target class and receives view states along with a
 * continuation.
 */
package app.dispatch4;

import app.mvi.ViewState;

import kotlin.coroutines.Continuation;

public interface StateListener {
    Class getTargetClass();

    void dispatchState(ViewState viewState, Continuation continuation);
}
