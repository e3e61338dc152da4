/*
 * Sends NavigationStep.Next to the coordinator fragment, which decides what the next step is.
 */
package app.profile4

import app.completeprofile2.NavigationStep
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun ShowNextStepJob(fragment: CompleteProfileCoordinatorFragment) {
    fragment.sendIntent(NavigationStep.Next)
}
