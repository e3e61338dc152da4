/*
 * Reacts to each navigation destination change, with kind choosing which of three hosts the target
 * is. For kinds 0 and 1, the per-destination branch runs after work done on every change, so each
 * destination starts from a reset state. For any other kind, the destination id is mapped to a
 * Selection and, when one matches, submitted from a coroutine.
 */
package app.clubs.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.R
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment
import com.dralatia.library.view.activities.LeaderboardActivity
import com.dralatia.library.view.activities.OnboardingActivity
import events.DestinationChangedEvent
import kotlinx.coroutines.launch
import app.profile4.SubmitSelectionJob
import app.completeprofile2.Selection

class NavDestinationChangedListener(
    val kind: Int,
    val target: Any,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> {
                val leaderboard = target as LeaderboardActivity
                val getBinding = leaderboard.binding
                (getBinding.secondary as MaterialToolbar).setSubtitle(null as CharSequence?)
                leaderboard.w()?.let {
                    when (destination.id) {
                        // Only the leaderboard destination gets true and the arrow drawable; every
                        // other destination gets false, and both paths end with C.
                        R.id.leaderboardFragment -> {
                            it.s(true)
                            it.v(R.drawable.common_ic_arrow_back)
                            it.C()
                        }
                        else -> {
                            it.s(false)
                            it.C()
                        }
                    }
                }
            }
            1 -> {
                val getOnboardingEventHandler = target as OnboardingActivity
                // The event is sent before the id check, on every change.
                getOnboardingEventHandler.getOnboardingEventHandler(DestinationChangedEvent)
                when (destination.id) {
                    2131363042, 2131363046, 2131363240 -> getOnboardingEventHandler.w()?.i()
                    2131362337 -> {
                        getOnboardingEventHandler.w()?.s(false)
                        getOnboardingEventHandler.w()?.C()
                    }
                    else -> {
                        getOnboardingEventHandler.w()?.s(true)
                        getOnboardingEventHandler.w()?.C()
                    }
                }
            }
            else -> {
                // One id maps to STANCE, five map to SKILL and one maps to BIRTH_YEAR_AND_GENDER;
                // any other destination gives null and nothing is submitted.
                val selection = when (destination.id) {
                    2131363037 -> {
                        Selection.STANCE
                    }
                    2131362544,
                    2131362956,
                    2131362323,
                    2131362324,
                    2131362998 -> {
                        Selection.SKILL
                    }
                    2131362293 -> {
                        Selection.BIRTH_YEAR_AND_GENDER
                    }
                    else -> null
                }
                val viewModel = (target as CompleteProfileCoordinatorFragment)
                selection?.let {
                    // viewLifecycleOwner is read only when a selection matched, and the job is
                    // cancelled when the fragment's view is destroyed.
                    viewModel.viewLifecycleOwner.lifecycleScope.launch { SubmitSelectionJob(viewModel, selection).run() }
                }
            }
        }
    }
}
