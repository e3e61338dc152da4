/*
 * Sends the handicap from the dialog's UpdateHandicap result as the view model's UpdateHandicap
 * intent. The result must be of that type, or the cast throws.
 */
package app.handicap

import app.dialog.handicap.HandicapDialogResult
import app.dialog.handicap.UpdateHandicap as HandicapEntered
import app.handicap2.UpdateHandicap

class SubmitRequestLambda(
    private val host: EnterHandicapFragment,
    private val result: HandicapDialogResult,
) {
    suspend operator fun invoke() {
        host.sendIntent(
            UpdateHandicap(
                (result as HandicapEntered).handicap
            )
        )
    }
}
