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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * [BaseViewModelFragment] as the activities that name their view model's class call it
 * (BaseViewModelFragment<VM>, with viewModelClass, renderState and handleEffect), with the base Hilt
 * generates for an injected activity: its view model comes from the app's view-model component.
 */
abstract class ViewModelActivity<VM : ViewModelBase<*, *, *>> : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var viewModel: VM

    private val componentManager by lazy { ActivityComponentManager(this) }

    abstract fun viewModelClass(): Class<VM>

    open suspend fun renderState(state: ViewState) {}

    open fun handleEffect(effect: UiEffect) {}

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[viewModelClass()]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { renderState(it as ViewState) } }
                viewModel.effects.collect { handleEffect(it as UiEffect) }
            }
        }
    }
}
