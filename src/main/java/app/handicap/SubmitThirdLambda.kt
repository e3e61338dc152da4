/*
 * Sends a Confirm intent when the handicap dialog is cancelled.
 */
package app.handicap

import app.handicap2.HandicapAction

class SubmitThirdLambda(private val host: EnterHandicapFragment) {
    suspend operator fun invoke() {
        host.sendIntent(HandicapAction.Confirm)
    }
}
