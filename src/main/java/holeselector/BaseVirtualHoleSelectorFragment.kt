package holeselector

import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The virtual hole picker's base, as Hilt generates it for an injected Compose MVI fragment
 * ([HiltComposeFragment]); its fragments name the view model as [targetClass].
 */
abstract class BaseVirtualHoleSelectorFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract val targetClass: Class<VM>

    override fun viewModelClass(): Class<VM> = targetClass
}
