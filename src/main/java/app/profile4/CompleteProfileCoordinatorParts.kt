package app.profile4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.viewbinding.ViewBinding
import app.completeprofile2.Selection
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.onboarding.LoginBaseFragment
import app.shots.flow.ViewModelBase
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment
import extensions.addBackPressHandler
import kotlinx.coroutines.launch

/**
 * The profile completion's base in the form CompleteProfileCoordinatorFragment overrides it (its
 * decompiled Hilt base, CompleteProfileBaseFragment, names the obfuscated Hilt glue): the app's
 * component and view-model factory come through [LoginBaseFragment]; [getTargetClass] names the
 * view model, [inflateBinding] gives the view, which [binding] holds until the fragment drops it;
 * while the view is started each state reaches [dispatchState] and each effect [onEffect].
 */
abstract class CompleteProfileHiltFragment<VB, VM, S, I, E> : LoginBaseFragment()
        where VB : ViewBinding, VM : ViewModelBase<out S, in I, out E>, S : ViewState, I : Callback, E : UiEffect {

    var binding: VB? = null

    lateinit var viewModel: VM

    abstract fun getTargetClass(): Class<VM>

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open suspend fun dispatchState(state: ViewState) {}

    open fun onEffect(effect: UiEffect) {}

    suspend fun sendIntent(intent: I) {
        viewModel.intents.send(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressHandler()
        viewModel = ViewModelProvider(this)[getTargetClass()]
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { dispatchState(it) } }
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }
}

/**
 * NavDestinationChangedListener's case 2 (an R8-merged listener that stays out): a step of the
 * completion's own graph came on screen, and the coordinator hears which one.
 */
class CompleteProfileStepListener(val kind: Int, val target: CompleteProfileCoordinatorFragment) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Several ids share SKILL. An unlisted id gives null and nothing is submitted.
        val selection = when (destination.id) {
            2131363037 -> Selection.STANCE
            2131362544, 2131362956, 2131362323, 2131362324, 2131362998 -> Selection.SKILL
            2131362293 -> Selection.BIRTH_YEAR_AND_GENDER
            else -> null
        }
        selection?.let { target.viewLifecycleOwner.lifecycleScope.launch { SubmitSelectionJob(target, it) } }
    }
}

/**
 * ProfileCoordinatorLauncher's cases (its decompiled file starts the jobs as compiled
 * continuations): the quit dialog's answers, 0 quits (ShowNextStepJob), 1 and any other stay.
 */
class QuitDialogAnswer(private val fragment: CompleteProfileCoordinatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when (kind) {
                0 -> ShowNextStepJob(fragment)
                1 -> ShowFirstStepJob(fragment)
                else -> ShowSecondStepJob(fragment)
            }
        }
    }
}

/** Thunk's case 19 (an R8-merged catch-all that stays out): the up button asks to leave the completion. */
class CompleteProfileUpAction(private val fragment: CompleteProfileCoordinatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { ResetStepJob(fragment) }
    }
}
