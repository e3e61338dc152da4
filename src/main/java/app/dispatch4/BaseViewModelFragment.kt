package app.dispatch4

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

/**
 * Base of the MVI activities: onCreate gets the view model of [getTargetClass], and while the
 * activity is started its states reach [dispatchState] and its effects [onEffect].
 */
abstract class BaseViewModelFragment : AppCompatActivity() {

    lateinit var viewModel: ViewModelBase<*, *, *>

    abstract fun getTargetClass(): Class<*>

    open suspend fun dispatchState(state: ViewState) {}

    open fun onEffect(effect: UiEffect) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[getTargetClass() as Class<ViewModelBase<*, *, *>>]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(EventHandlerAdapter(this@BaseViewModelFragment, 0)) }
                viewModel.effects.collect(EventHandlerAdapter(this@BaseViewModelFragment, 1))
            }
        }
    }
}
