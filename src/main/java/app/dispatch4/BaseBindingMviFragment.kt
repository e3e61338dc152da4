/*
 * Fragment base whose view comes from a ViewBinding instead of Compose. onCreateView inflates the
 * binding through inflateBinding and returns its root, and onViewCreated then adds the back-press
 * handler and starts the view model. binding is lateinit, so reading it before onCreateView
 * throws.
 */
package app.dispatch4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import extensions.addBackPressHandler

abstract class BaseBindingMviFragment<VB, VM, S, I, E> : BaseMviFragment<VM, S, I, E>() where VB : ViewBinding, VM : ViewModelBase<*, in I, *>, S : ViewState, I : Callback, E : UiEffect {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()
        initViewModel()
    }
}
