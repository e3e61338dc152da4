/*
 * Returns the coordinator to its choice step by sending it the ChoiceStep intent.
 */
package app.profile4

import app.completeprofile2.ChoiceStep
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun ResetStepJob(fragment: CompleteProfileCoordinatorFragment) {
    fragment.sendIntent(ChoiceStep)
}
