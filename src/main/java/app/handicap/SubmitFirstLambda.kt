/*
 * Sends a Submit intent through the host's sendIntent.
 */
package app.handicap

import app.handicap2.HandicapAction

class SubmitFirstLambda(private val host: EnterHandicapFragment) {
    suspend operator fun invoke() {
        host.sendIntent(HandicapAction.Submit)
    }
}
