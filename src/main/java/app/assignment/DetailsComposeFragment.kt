package app.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.mvi.mviComposeView
import app.shots.flow.ViewModelBase

/**
 * What an assignment's details' fragment needs beyond its Hilt base [HiltFragmentBase] (the first
 * commit's MVI base, which collects the effects): the members under the names the fragment
 * overrides (the view model by [getViewModelClass], each effect by [handleEffect]), and a
 * ComposeView that [renderContent]s each state.
 */
abstract class DetailsComposeFragment<VM, S, I, E> : HiltFragmentBase<VM, S, I, E>()
        where VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    override fun getTargetClass(): Class<VM> = getViewModelClass()

    @Composable
    abstract fun renderContent(state: S, onIntent: (I) -> Unit)

    abstract fun handleEffect(effect: E)

    override fun onEffect(effect: E) = handleEffect(effect)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        return mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> renderContent(state, onIntent) }
    }
}
