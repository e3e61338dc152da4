/*
 * Forwards the handicap from a dialog result to the profile fragment as a HandicapDialogOKClick
 * intent. The source must be an UpdateHandicap, or the cast throws.
 */
package app.profile3

import com.dralatia.library.profile.PlayerProfileFragment
import app.dialog.handicap.HandicapDialogResult
import app.dialog.handicap.UpdateHandicap

class FragmentSourceStep(private val fragment: PlayerProfileFragment, private val source: HandicapDialogResult) {
    suspend operator fun invoke() {
        fragment.sendIntent(HandicapDialogOKClick((source as UpdateHandicap).handicap))
    }
}
