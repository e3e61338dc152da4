package viewmodel

import app.shots.flow.ViewModelBase

/**
 * The MVI view-model base under the names the create-event view model uses: each intent the
 * screen sends reaches [onEvent].
 */
abstract class BaseViewModel<S, E, F> : ViewModelBase<S, E, F>() {

    abstract suspend fun onEvent(event: E)

    override suspend fun handleAction(action: E) = onEvent(action)
}
