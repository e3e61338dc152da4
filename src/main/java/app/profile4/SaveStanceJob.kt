/*
 * Sends the chosen stance to the coordinator wrapped in a StanceStep intent, with no checks or
 * other work.
 */
package app.profile4

import app.completeprofile2.StanceStep
import com.dralatia.library.enums.Stance
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun SaveStanceJob(fragment: CompleteProfileCoordinatorFragment, stance: Stance) {
    fragment.sendIntent(StanceStep(stance))
}
