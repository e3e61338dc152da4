package app.dispatch4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.dispatch4.ErrorHandler
import app.dispatch4.RepeatOnResumedCoroutine
import app.dispatch4.CollectRouteCoroutine
import app.mvi.ViewState
import app.mvi.mviComposeView
import app.shots.flow.ViewModelBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.addBackPressHandler
import kotlinx.coroutines.launch

/**
 * Base fragment for the MVI screens. It obtains the view model, starts the route and resume
 * coroutines, and guards navigation.
 */
abstract class BaseMviFragment<VM, S, I, E> : Fragment() where VM : ViewModelBase<*, in I, *>, S : ViewState {

    lateinit var viewModel: VM
    protected val navigator by lazy { findNavController() }
    /**
     * Read once, when the view is created, as this fragment's destination, and then kept.
     * navigateIfCurrent compares against this id.
     */
    private val targetDestinationId by lazy { navigator.currentDestination?.id }
    protected val errorHandler = ErrorHandler(this)

    /** A Compose screen (one that overrides [render]): a view that renders each state of the view model, got here, and sends it the screen's intents. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initViewModel()
        return mviComposeView<S, I>(viewModel.state, { viewModel.onAction(it) }) { state, onIntent -> render(state, onIntent) }
    }

    @Composable
    open fun render(state: S, onIntent: (I) -> Unit) {}

    /**
     * The view model is not set up here, so subclasses must call initViewModel themselves.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()
        targetDestinationId
    }

    /**
     * Call this only after the view exists, because viewLifecycleOwner throws before onCreateView
     * has returned a view.
     */
    protected fun initViewModel() {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        @Suppress("UNCHECKED_CAST")
        val modelClass = (getTargetClass() as Class<out ViewModel>).kotlin
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key ViewModelProvider uses when none is given
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as VM
        // Both coroutines run on the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(errorHandler) { RepeatOnResumedCoroutine(this@BaseMviFragment)() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { CollectRouteCoroutine(this@BaseMviFragment)() }
    }

    suspend fun sendIntent(intent: I) {
        viewModel.intents.send(intent)
    }

    /** The view model's class (a Compose screen's may name it as Class<*>). */
    abstract fun getTargetClass(): Class<*>

    open suspend fun dispatchState(state: S) {}

    protected open fun onEffect(effect: E) {}

    // Navigates only while the current destination is still the expected one
    protected fun NavDirections.navigateIfCurrent() {
        // navigate throws IllegalArgumentException when the action is unknown from the current
        // destination. The exception is recorded instead of crashing.
        try {
            navigator.currentDestination?.id
                .takeIf { it == targetDestinationId }
                ?.let { navigator.navigate(this) }
        } catch (exception: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
