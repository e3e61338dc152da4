package app.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment
import kotlinx.coroutines.launch

/**
 * The welcome screen's base in the form WelcomeFragment overrides it (its decompiled Hilt base,
 * WelcomeBaseFragment, names the obfuscated Hilt glue): the sign-up form's base, whose state
 * also reaches [dispatchState] while the view is started; [navigate] follows a nav action.
 */
abstract class WelcomeHiltFragment<VB, VM, S, I, E> : SignUpWithEmailHiltFragment<VB, VM, S, I, E>()
        where VB : ViewBinding, VM : ViewModelBase<out S, in I, out E>, S : ViewState, I : Callback, E : UiEffect {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { dispatchState(it) }
            }
        }
    }

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}

/**
 * CallbackDispatcher's case 15 (an R8-merged catch-all that stays out): once the profile
 * completion reports the profile complete, the welcome screen opens the main screens.
 */
class WelcomeResultListener(private val kind: Int, private val fragment: WelcomeFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 15 && result.getBoolean("isProfileComplete")) {
            fragment.context?.let { fragment.startActivity(MainNavigationActivity.createMainIntent(it, false)) }
        }
    }
}

/** The main screens' intent under the name the welcome screen calls; [shouldShowHint] opens Home to play now. */
fun MainNavigationActivity.Companion.createMainIntent(context: Context, shouldShowHint: Boolean): Intent =
    launchIntent(context, shouldShowHint)
