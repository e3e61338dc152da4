package app.mvi

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The two halves of a Compose MVI fragment, shared by its bases (HiltComposeFragment and the
 * Hilt-glue-free app.eventlist.ComposeMviFragment): the screen and the effect collection.
 */

/** A ComposeView, disposed with the view's lifecycle, that [render]s each value of [state] and hands its intents to [send]. */
@Suppress("UNCHECKED_CAST")
fun <S, I> Fragment.mviComposeView(state: StateFlow<*>, send: (I) -> Unit, render: @Composable (S, (I) -> Unit) -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val current by state.collectAsState()
            render(current as S, send)
        }
    }

/** Hands each of [effects] to [onEffect] while the fragment's view is started. */
@Suppress("UNCHECKED_CAST")
fun <E> Fragment.collectEffectsWhileStarted(effects: Flow<*>, onEffect: (E) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            effects.collect { onEffect(it as E) }
        }
    }
}
