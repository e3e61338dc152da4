/*
 * Sends a Submit intent through sendIntent when the inner input is tapped.
 */
package app.handicap

import app.handicap2.HandicapAction

class SubmitSecondLambda(private val host: EnterHandicapFragment) {
    suspend operator fun invoke() {
        host.sendIntent(HandicapAction.Submit)
    }
}
