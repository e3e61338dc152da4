package screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.dialog.HiltFragment
import app.shots.flow.ViewModelBase

/**
 * The base of an injected Compose screen whose fragment names its view model by
 * [getViewModelClass] and draws each state of it with [renderContent]; the intents it raises go
 * to the view model.
 */
abstract class ScreenFragment<VM : ViewModelBase<S, I, E>, S, I, E> : HiltFragment() {

    abstract fun getViewModelClass(): Class<VM>

    @Composable
    abstract fun renderContent(state: S, onIntent: (I) -> Unit)

    val viewModel: VM by lazy { ViewModelProvider(this)[getViewModelClass()] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                renderContent(state) { viewModel.onAction(it) }
            }
        }
}
