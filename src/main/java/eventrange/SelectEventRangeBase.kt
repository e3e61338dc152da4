package eventrange

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.mvi.collectEffectsWhileStarted
import app.shots.flow.ViewModelBase
import fragmentext.observeCallback as observeResult
import kotlinx.coroutines.launch

/**
 * The event range picker's base (its Hilt base app/eventselect/ComponentFragment.java on
 * [HiltComposeFragment]), under the names the picker calls: its view model as [model], [intent],
 * each state to [dispatchState]. The picker's onViewCreated calls no super, so the effects and
 * states are collected once its view state is restored.
 */
abstract class SelectEventRangeBase<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    override fun viewModelClass(): Class<VM> = getViewModelClass()

    val model: VM get() = viewModel

    fun intent(intent: I) = viewModel.onAction(intent)

    open suspend fun dispatchState(state: S) {}

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        collectEffectsWhileStarted<E>(viewModel.effects) { onEffect(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.state.collect { dispatchState(it) } }
        }
    }

    /** The country the country selection hands back under [key] (a code; null: all countries). */
    fun observeCallback(key: String, block: (String?) -> Unit) = observeResult(key, block)

    /** Navigates only while this page is the current one (a second tap finds another page). */
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == com.dralatia.library.R.id.selectEventRange) navController.navigate(directions)
    }
}
