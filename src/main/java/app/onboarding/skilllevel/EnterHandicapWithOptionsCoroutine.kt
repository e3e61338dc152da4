/*
 * Passes the chosen handicap to the enter-handicap fragment as a GoToNextStep intent; each execute
 * call sends exactly one intent.
 */
package app.onboarding.skilllevel

import app.handicap2.GoToNextStep
import app.model.HandicapSkill
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileEnterHandicapFragment

class EnterHandicapWithOptionsCoroutine(
        private val fragment: CompleteProfileEnterHandicapFragment,
        private val handicap: HandicapSkill,
) {

    suspend fun execute() {
        fragment.sendIntent(GoToNextStep(handicap))
    }

}
