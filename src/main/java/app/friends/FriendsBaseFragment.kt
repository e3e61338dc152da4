package app.friends

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The friends screen's base, as Hilt generates it for an injected Compose MVI fragment
 * ([HiltComposeFragment]); its fragment names the view model by [getTargetClass], and navigates
 * only while it is the current destination.
 */
abstract class FriendsBaseFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    private var destinationId: Int? = null

    abstract fun getTargetClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun viewModelClass(): Class<VM> = getTargetClass() as Class<VM>

    /** Navigates only while this screen is still the current destination. */
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == destinationId) navController.navigate(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        destinationId = findNavController().currentDestination?.id
        super.onViewCreated(view, savedInstanceState)
    }
}
