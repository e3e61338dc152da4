/*
 * Sends the know-handicap fragment a KnowHandicapAction with show set to true and the
 * complete-profile origin; KnowHandicapNoCoroutine sends the same action with show set to false.
 */
package app.onboarding.skilllevel

import app.handicap2.HandicapOrigin
import app.handicap2.KnowHandicapAction
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileKnowHandicapFragment

class KnowHandicapCoroutine(
        private val fragment: CompleteProfileKnowHandicapFragment,
) {

    suspend fun execute() {
        fragment.sendIntent(KnowHandicapAction(show = true, origin = HandicapOrigin.COMPLETE_PROFILE))
    }

}
