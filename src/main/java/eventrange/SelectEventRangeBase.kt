package eventrange

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.eventselect.ComponentFragment
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import fragmentext.observeCallback as observeResult

/**
 * The event range picker's base: its Hilt base [ComponentFragment] (the first commit's, on the MVI
 * base that collects the view model's states to dispatchState and effects to onEffect), under the
 * names the picker calls: its view model as [model], [intent].
 */
abstract class SelectEventRangeBase<VM, S, I, E> : ComponentFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    override fun getTargetClass(): Class<VM> = getViewModelClass()

    val model: VM get() = viewModel

    fun intent(intent: I) = viewModel.onAction(intent)

    /** The country the country selection hands back under [key] (a code; null: all countries). */
    fun observeCallback(key: String, block: (String?) -> Unit) = observeResult(key, block)

    /** Navigates only while this page is the current one (a second tap finds another page). */
    @JvmName("navigateIfCurrentPage")
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == com.dralatia.library.R.id.selectEventRange) navController.navigate(directions)
    }
}
