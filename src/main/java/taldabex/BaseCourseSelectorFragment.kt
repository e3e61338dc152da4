package taldabex

import androidx.compose.runtime.Composable
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The virtual golf course selector's base: the Hilt Compose MVI fragment ([HiltComposeFragment])
 * under the names the selector overrides: [getViewModelClass], [handleEffect], [renderContent].
 */
abstract class BaseCourseSelectorFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    abstract fun handleEffect(effect: E)

    @Composable
    abstract fun renderContent(state: S, onIntent: (I) -> Unit)

    override fun viewModelClass(): Class<VM> = getViewModelClass()

    override fun onEffect(effect: E) = handleEffect(effect)

    @Composable
    override fun render(state: S, onIntent: (I) -> Unit) = renderContent(state, onIntent)
}
