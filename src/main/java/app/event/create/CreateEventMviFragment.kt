package app.event.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.eventlist.ComposeMviFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow

/**
 * The Compose MVI fragment that BaseCreateEventFragment (the Hilt glue) builds on, under the names
 * the create-event screen uses: it names its view model by [getViewModelClass] and reaches it as
 * [model]; it overrides onViewCreated and hands each of [resumeFlow] (the view model's effects) to
 * [step] itself; it navigates only while it is the current destination.
 */
abstract class CreateEventMviFragment<VM : ViewModelBase<*, in I, *>, S : ViewState, I, E : UiEffect> : ComposeMviFragment<VM, S, I, E>() {

    private var destinationId: Int? = null

    abstract fun getViewModelClass(): Class<VM>

    override val targetClass: Class<VM> get() = getViewModelClass()

    val model: VM get() = viewModel

    @Suppress("UNCHECKED_CAST")
    val resumeFlow: Flow<E> get() = viewModel.effects as Flow<E>

    fun step(effect: E) = onEffect(effect)

    suspend fun sendIntent(intent: I) = viewModel.intents.send(intent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        destinationId = findNavController().currentDestination?.id
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** A direction the graph doesn't hold (a page not in the build) is recorded, not thrown. */
    fun navigateIfCurrent(directions: NavDirections) {
        val navController = findNavController()
        try {
            if (navController.currentDestination?.id == destinationId) navController.navigate(directions)
        } catch (exception: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
