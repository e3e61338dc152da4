/*
 * Tells the enter-handicap fragment, through its intent channel, to run EnterHandicapAction with
 * show set to false.
 */
package app.onboarding.skilllevel

import app.handicap2.EnterHandicapAction
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileEnterHandicapFragment

class EnterHandicapCoroutine(
        private val fragment: CompleteProfileEnterHandicapFragment,
) {

    suspend fun execute() {
        fragment.sendIntent(EnterHandicapAction(show = false))
    }

}
