package app.coach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.mvi.collectEffectsWhileStarted
import app.shots.flow.ViewModelBase

/**
 * The coach overview's base (the first commit's HiltOverviewFragmentBase, Hilt's glue for an
 * injected Compose MVI fragment: [HiltComposeFragment]). Its fragment names the view model by
 * [getTargetClass] and overrides onViewCreated without calling it, so the effects (to onEffect) are
 * collected from the view's creation while the view is started; navigation happens only while the
 * screen is the current destination.
 */
abstract class OverviewComposeFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    private var destinationId: Int? = null

    abstract fun getTargetClass(): Class<VM>

    override fun viewModelClass(): Class<VM> = getTargetClass()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        destinationId = findNavController().currentDestination?.id
        collectEffectsWhileStarted<E>(viewModel.effects) { onEffect(it) }
        return view
    }

    /** Hands [intent] to the view model. */
    fun sendIntent(intent: I) = viewModel.onAction(intent)

    /** Navigates only while this screen is still the current destination. */
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == destinationId) navController.navigate(directions)
    }
}
