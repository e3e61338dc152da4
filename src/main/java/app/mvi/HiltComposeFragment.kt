package app.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.HiltFragment
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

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
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                render(state) { viewModel.onAction(it) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }
}
