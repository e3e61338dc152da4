package app.mvi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dispatch4.BaseBindingMviFragment
import app.shots.flow.ViewModelBase
import app.hilt.FragmentHiltGlue
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view-binding MVI fragment base in the form its fragments override it (the settings screen):
 * [getViewModelClass] names the view model, [render] gets each state and [handleEffect] each
 * effect. As Hilt generates it for an injected fragment, its context and view-model factory come
 * from the app's component.
 */
abstract class EffectMviFragment<VB, VM, S, I, E> : BaseBindingMviFragment<VB, VM, S, I, E>(), GeneratedComponentManager<Any>
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    private val hilt = FragmentHiltGlue(this)

    abstract fun getViewModelClass(): Class<*>

    abstract suspend fun render(state: S)

    abstract fun handleEffect(effect: E)

    @Suppress("UNCHECKED_CAST")
    override fun getTargetClass(): Class<out VM> = getViewModelClass() as Class<out VM>

    override suspend fun dispatchState(state: S) = render(state)

    override fun onEffect(effect: E) = handleEffect(effect)

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.onAttach(super.getContext())
    }

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)
}
