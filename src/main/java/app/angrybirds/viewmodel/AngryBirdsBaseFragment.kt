package app.angrybirds.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

/**
 * The player profile page's base, as Hilt generates it for an injected Compose MVI fragment
 * ([HiltComposeFragment]): its fragment names the view model by [getTargetClass], and gets each
 * state in [dispatchState] (beside the screen's [render]) while its view is started.
 */
abstract class AngryBirdsBaseFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getTargetClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun viewModelClass(): Class<VM> = getTargetClass() as Class<VM>

    open suspend fun dispatchState(state: ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { dispatchState(it) }
            }
        }
    }
}
