package app.profile4

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.completeprofile2.Selection
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment
import kotlinx.coroutines.launch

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

/** Thunk's case 19 (an R8-merged catch-all that stays out): the up button asks to leave the completion. */
class CompleteProfileUpAction(private val fragment: CompleteProfileCoordinatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { ResetStepJob(fragment) }
    }
}
