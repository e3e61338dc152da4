/*
 * Sends NavigationStep.First to the coordinator fragment, exactly as ShowFirstStepJob does.
 */
package app.profile4

import app.completeprofile2.NavigationStep
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun ShowSecondStepJob(fragment: CompleteProfileCoordinatorFragment) {
    fragment.sendIntent(NavigationStep.First)
}
