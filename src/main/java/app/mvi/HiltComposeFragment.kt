package app.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.dialog.HiltFragment
import app.shots.flow.ViewModelBase

/**
 * The base for an injected Compose MVI fragment, on the Hilt glue of [HiltFragment]: the screen
 * is a ComposeView that [render]s each state of the view model ([viewModelClass]) and sends its intents to it, and each effect
 * reaches [onEffect] while the view is started. The screens' own bases name the view-model class
 * in the form their fragments override.
 */
abstract class HiltComposeFragment<VM, S, I, E> : HiltFragment()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    protected abstract fun viewModelClass(): Class<VM>

    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass()] }

    @Composable
    abstract fun render(state: S, onIntent: (I) -> Unit)

    abstract fun onEffect(effect: E)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> render(state, onIntent) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        collectEffectsWhileStarted<E>(viewModel.effects) { onEffect(it) }
}
