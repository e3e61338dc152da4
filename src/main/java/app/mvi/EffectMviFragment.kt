package app.mvi

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dispatch4.BaseBindingMviFragment
import app.shots.flow.ViewModelBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view-binding MVI fragment base in the form its fragments override it (the settings screen):
 * [getViewModelClass] names the view model, [render] gets each state and [handleEffect] each
 * effect. As Hilt generates it for an injected fragment, its context and view-model factory come
 * from the app's component.
 */
abstract class EffectMviFragment<VB, VM, S, I, E> : BaseBindingMviFragment<VB, VM, S, I, E>(), GeneratedComponentManager<Any>
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null

    abstract fun getViewModelClass(): Class<*>

    abstract suspend fun render(state: S)

    abstract fun handleEffect(effect: E)

    @Suppress("UNCHECKED_CAST")
    override fun getTargetClass(): Class<out VM> = getViewModelClass() as Class<out VM>

    override suspend fun dispatchState(state: S) = render(state)

    override fun onEffect(effect: E) = handleEffect(effect)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    override fun getContext(): Context? = if (super.getContext() == null) null else contextWrapper

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
