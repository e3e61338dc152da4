package app.country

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
 * What the country selection's fragment needs beyond its Hilt base [HiltSelectCountryFragmentBase]
 * (the first commit's MVI base), in the form it overrides it: [getViewModelClass] names the view
 * model, [renderState] gets each state, and the view is a ComposeView that [render]s it.
 */
abstract class SelectCountryComposeFragment<VM, S, I, E> : HiltSelectCountryFragmentBase<VM, S, I, E>()
        where VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    abstract suspend fun renderState(state: S)

    @Composable
    abstract override fun render(state: S, onIntent: (I) -> Unit)

    override fun getTargetClass(): Class<out VM> = getViewModelClass()

    override suspend fun dispatchState(state: S) = renderState(state)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        return mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> render(state, onIntent) }
    }
}
