package approachselector

import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The approach course selector's base: the Hilt Compose MVI fragment ([HiltComposeFragment]), its
 * view model named by [getViewModelClass] as the selector overrides it.
 */
abstract class ApproachCourseSelectorBase<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun getViewModelClass(): Class<VM>

    override fun viewModelClass(): Class<VM> = getViewModelClass()
}
