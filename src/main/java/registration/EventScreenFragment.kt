package registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import gamemodeselector.BaseGameModeSelectorFragment
import kotlinx.coroutines.launch

/**
 * The event leaderboard screens' base, as Hilt generates it for their Compose MVI fragments: the
 * app's component and the Compose rendering of BaseGameModeSelectorFragment. The screens override
 * onViewCreated without calling it, so each effect (to onEffect) and each state (to [dispatchState],
 * for what the screen shows outside its content) is collected from the view's creation, while the
 * view is started.
 */
abstract class EventScreenFragment<VM, S, I, E> : BaseGameModeSelectorFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    open suspend fun dispatchState(state: S) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.effects.collect { onEffect(it) } }
                viewModel.state.collect { dispatchState(it) }
            }
        }
        return view
    }
}
