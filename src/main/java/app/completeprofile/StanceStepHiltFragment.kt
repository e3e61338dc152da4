package app.completeprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.onboarding.LoginBaseFragment
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

/**
 * The stance step's base in the form CompleteProfileStanceFragment overrides it (its decompiled Hilt
 * base, StanceFragmentBase, names the obfuscated Hilt glue): the app's component and view-model
 * factory come through [LoginBaseFragment]; [getTargetClass] names the view model, [inflateBinding]
 * gives the view, which [binding] holds; while the view is started each state reaches
 * [dispatchState] and each effect [onEffect]; [dispatch] (or [sendIntent]) sends an intent.
 */
abstract class StanceStepHiltFragment<VB, VM, S, I, E> : LoginBaseFragment()
        where VB : ViewBinding, VM : ViewModelBase<out S, in I, out E>, S : ViewState, I : Callback, E : UiEffect {

    var binding: VB? = null

    lateinit var viewModel: VM

    abstract fun getTargetClass(): Class<VM>

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    open suspend fun dispatchState(state: S) {}

    open fun onEffect(effect: E) {}

    fun dispatch(intent: I) {
        viewModel.onAction(intent)
    }

    /** [dispatch] under the name the steps' decompiled callbacks call it. */
    fun sendIntent(intent: I) = dispatch(intent)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater) as VB
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getTargetClass()]
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { dispatchState(it) } }
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }
}
