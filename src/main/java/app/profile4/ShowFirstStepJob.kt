/*
 * Asks the coordinator to show its first step by sending NavigationStep.First.
 */
package app.profile4

import app.completeprofile2.NavigationStep
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun ShowFirstStepJob(fragment: CompleteProfileCoordinatorFragment) {
    fragment.sendIntent(NavigationStep.First)
}
