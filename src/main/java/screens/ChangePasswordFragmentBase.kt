package screens

import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.EffectMviFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The view-binding MVI fragment base in the form the password-change steps override it: as
 * [EffectMviFragment] (Hilt's context and view-model factory, [render], [handleEffect]), with the
 * view model's class named by [viewModelClass].
 */
abstract class ChangePasswordFragmentBase<VB, VM, S, I, E> : EffectMviFragment<VB, VM, S, I, E>()
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun viewModelClass(): Class<VM>

    override fun getViewModelClass(): Class<*> = viewModelClass()

    /** The binding while the view stands, for the step's listeners; null before and after. */
    val viewBinding: VB? get() = view?.let { binding }
}
