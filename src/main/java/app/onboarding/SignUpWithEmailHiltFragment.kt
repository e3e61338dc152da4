package app.onboarding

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
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

/**
 * The sign-up form's base in the form SignUpWithEmailFragment overrides it (its decompiled Hilt
 * base, SignUpWithEmailBaseFragment, names the obfuscated Hilt glue): the app's component and
 * view-model factory come through [LoginBaseFragment]; [targetClass] names the view model,
 * [inflateBinding] gives the view, which [binding] holds until the fragment drops it; each effect
 * reaches [onEffect] while the view is started. The state reaches [dispatchState] through the
 * screen's own state collector.
 */
abstract class SignUpWithEmailHiltFragment<VB, VM, S, I, E> : LoginBaseFragment()
        where VB : ViewBinding, VM : ViewModelBase<out S, in I, out E>, S : ViewState, I : Callback, E : UiEffect {

    var binding: VB? = null

    lateinit var viewModel: VM

    abstract val targetClass: Class<VM>

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    open suspend fun dispatchState(state: S) {}

    open fun onEffect(effect: E) {}

    suspend fun sendIntent(intent: I) {
        viewModel.intents.send(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[targetClass]
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater) as VB
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }
}
