package app.eventlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.mvi.UiEffect
import app.mvi.ViewState
import app.mvi.collectEffectsWhileStarted
import app.mvi.mviComposeView
import app.shots.flow.ViewModelBase

/**
 * The Compose MVI fragment that EventParticipantBaseFragment (the Hilt glue) builds on: the screen
 * is a ComposeView that [render]s each state of the view model ([targetClass], from the fragment's
 * view-model factory) and sends its intents to it; each effect reaches [onEffect] while the view
 * is started.
 */
abstract class ComposeMviFragment<VM : ViewModelBase<*, in I, *>, S : ViewState, I, E : UiEffect> : Fragment() {

    abstract val targetClass: Class<VM>

    val viewModel: VM by lazy { ViewModelProvider(this)[targetClass] }

    @Composable
    abstract fun render(state: S, onIntent: (I) -> Unit)

    abstract fun onEffect(effect: E)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> render(state, onIntent) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        collectEffectsWhileStarted<E>(viewModel.effects) { onEffect(it) }
}
