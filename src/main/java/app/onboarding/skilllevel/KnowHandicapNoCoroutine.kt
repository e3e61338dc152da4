/*
 * Mirrors KnowHandicapCoroutine: it sends the know-handicap fragment a KnowHandicapAction with the
 * complete-profile origin, but with show set to false, so only the flag differs.
 */
package app.onboarding.skilllevel

import app.handicap2.HandicapOrigin
import app.handicap2.KnowHandicapAction
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileKnowHandicapFragment

class KnowHandicapNoCoroutine(
        private val fragment: CompleteProfileKnowHandicapFragment,
) {

    suspend fun execute() {
        fragment.sendIntent(KnowHandicapAction(show = false, origin = HandicapOrigin.COMPLETE_PROFILE))
    }

}
