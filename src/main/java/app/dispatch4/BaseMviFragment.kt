package app.dispatch4

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.dispatch4.ErrorHandler
import app.dispatch4.RepeatOnResumedCoroutine
import app.dispatch4.CollectRouteCoroutine
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.addBackPressHandler
import kotlinx.coroutines.launch

/**
 * Base fragment for the MVI screens. It obtains the view model, starts the route and resume
 * coroutines, and guards navigation.
 */
abstract class BaseMviFragment<VM, S, I, E> : Fragment() where VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    lateinit var viewModel: VM
    protected val navigator by lazy { findNavController() }
    /**
     * Read once, on first use, as the graph's start destination, and then kept. navigateIfCurrent
     * compares against this id.
     */
    private val targetDestinationId by lazy { navigator.graph.startDestinationId }
    protected val errorHandler = ErrorHandler(this)

    /**
     * The view model is not set up here, so subclasses must call initViewModel themselves.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()
    }

    /**
     * Call this only after the view exists, because viewLifecycleOwner throws before onCreateView
     * has returned a view.
     */
    protected fun initViewModel() {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = getTargetClass().kotlin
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

    abstract fun getTargetClass(): Class<out VM>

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
