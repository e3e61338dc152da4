package app.eventlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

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

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                render(state as S) { viewModel.onAction(it) }
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { onEffect(it as E) }
            }
        }
    }
}
