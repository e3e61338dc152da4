package app.handicap

import app.handicap2.HandicapAction

class CollectStateLambda(private val host: EnterHandicapFragment) {
    /**
     * Asks for the handicap dialog once the page is up (its Submit, as a tap on the field sends).
     */
    suspend operator fun invoke() {
        // Sent straight into the view model's intent channel instead of going through sendIntent
        host.viewModel.intents.send(HandicapAction.Submit)
    }
}
