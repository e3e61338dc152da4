package app.mvi

import app.shots.flow.ViewModelBase
import androidx.viewbinding.ViewBinding

/**
 * The view-binding MVI fragment base in the form its effect-less fragments override it (the
 * receive-communications page): [getViewModelClass] and [render] as in [EffectMviFragment], with
 * no effect to handle. E names no effect type (Any); the view model's effects are not collected.
 */
abstract class MviFragment<VB, VM, S, I, E> : EffectMviFragment<VB, VM, S, I, UiEffect>()
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback {

    override fun handleEffect(effect: UiEffect) {}

    /** The binding while the view stands, for the page's coroutines; null before and after. */
    val viewBinding: VB? get() = view?.let { binding }
}
