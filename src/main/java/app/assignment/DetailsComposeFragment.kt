package app.assignment

import androidx.compose.runtime.Composable
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * An assignment's details' base (the first commit's app/assignment/HiltFragmentBase, Hilt's glue for
 * an injected Compose MVI fragment: [HiltComposeFragment]), under the names its fragment overrides:
 * the view model by [getViewModelClass], the screen by [renderContent], each effect by [handleEffect].
 */
abstract class DetailsComposeFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    override fun viewModelClass(): Class<VM> = getViewModelClass()

    @Composable
    abstract fun renderContent(state: S, onIntent: (I) -> Unit)

    @Composable
    override fun render(state: S, onIntent: (I) -> Unit) = renderContent(state, onIntent)

    abstract fun handleEffect(effect: E)

    override fun onEffect(effect: E) = handleEffect(effect)
}
