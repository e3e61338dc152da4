package app.handicap

import app.dialog.handicap.HandicapDialogResult
import app.dialog.handicap.UpdateHandicap as HandicapEntered
import app.handicap2.UpdateHandicap

class SubmitRequestLambda(
    private val host: EnterHandicapFragment,
    private val result: HandicapDialogResult,
) {
    /**
     * Only an entered handicap is sent; the dialog's cancel (HandicapCancelled) sends nothing.
     */
    suspend operator fun invoke() {
        if (result is HandicapEntered) host.sendIntent(
            UpdateHandicap(
                result.handicap
            )
        )
    }
}
