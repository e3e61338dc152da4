package app.dispatch4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import app.wifi.RequestHelpers

/**
 * binding is assigned in onCreateView, so it can only be read from then on.
 */
internal abstract class BaseBindingMviFragment<VB, VM, S, I, E> : BaseMviFragment2<VM, S, I, E>() where VB : ViewBinding, VM : ViewModel, VM : ViewModelBase, S : ViewState, I : Callback, E : UiEffect {
    protected lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    /**
     * initViewModel runs here because the view lifecycle owner exists from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RequestHelpers.addBackPressHandler(this)
        initViewModel()
    }
}
