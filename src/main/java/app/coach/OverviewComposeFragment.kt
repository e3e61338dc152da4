package app.coach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.mvi.mviComposeView
import app.shots.flow.ViewModelBase

/**
 * What the coach overview's fragment needs beyond its Hilt base [HiltOverviewFragmentBase] (the
 * first commit's MVI base, which collects the effects to onEffect): its view is a ComposeView that
 * [render]s each state, and navigation happens only while the screen is the current destination.
 */
abstract class OverviewComposeFragment<VM, S, I, E> : HiltOverviewFragmentBase<VM, S, I, E>()
        where VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    private var destinationId: Int? = null

    @Composable
    abstract override fun render(state: S, onIntent: (I) -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        destinationId = findNavController().currentDestination?.id
        return mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> render(state, onIntent) }
    }

    /**
     * Navigates only while this screen is still the current destination (the base's
     * NavDirections.navigateIfCurrent compares with the graph's start, which the overview is not).
     */
    @JvmName("navigateIfStillCurrent")
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == destinationId) navController.navigate(directions)
    }
}
