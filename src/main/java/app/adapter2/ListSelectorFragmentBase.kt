package app.adapter2

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The list screens' base (the nearby-range picker): its Hilt base [HiltFragmentBase] (the first
 * commit's, on the view-binding MVI base that collects the view model's states to dispatchState
 * and effects to onEffect), under the names the screens override: [createBinding] makes the view
 * binding, [renderState] gets each state, [getViewModelClass] names the view model.
 */
abstract class ListSelectorFragmentBase<VB, VM, S, I, E> : HiltFragmentBase<VB, VM, S, I, E>()
        where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract suspend fun renderState(state: S)

    abstract fun getViewModelClass(): Class<VM>

    override fun getTargetClass(): Class<VM> = getViewModelClass()

    override fun inflateBinding(inflater: LayoutInflater): VB = createBinding(inflater)

    override suspend fun dispatchState(state: S) = renderState(state)
}
