package app.angrybirds.viewmodel

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.StateFlow

/**
 * The MVI view-model base ([ViewModelBase]) in the form the profile page's view model names it:
 * its state is [uiState], its intents reach [handleEvent], and its effects are the page's
 * [ProfileEffect]s.
 */
abstract class UiStateViewModel<S, I> : ViewModelBase<S, I, ProfileEffect>() {

    abstract val uiState: StateFlow<S>

    override val state: StateFlow<S> get() = uiState

    abstract suspend fun handleEvent(event: I)

    override suspend fun handleAction(action: I) = handleEvent(action)
}
