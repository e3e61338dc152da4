package app.adapter2

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.EffectMviFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The Hilt-injected base of the list screens (the nearby-range picker), in the form they override
 * it: [createBinding] makes the view binding, [renderState] gets each state, and effects reach
 * the screen's own onEffect.
 */
abstract class ListSelectorFragmentBase<VB, VM, S, I, E> : EffectMviFragment<VB, VM, S, I, E>()
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract suspend fun renderState(state: S)

    override fun inflateBinding(inflater: LayoutInflater): VB = createBinding(inflater)

    override suspend fun render(state: S) = renderState(state)

    /** The screens override onEffect itself. */
    override fun handleEffect(effect: E) = Unit
}
