package app.handicap

import app.handicap2.HandicapAction

class CollectStateLambda(private val host: EnterHandicapFragment) {
    /**
     * Suspends until the Submit action is emitted into the intent flow.
     */
    suspend operator fun invoke() {
        // Emits straight into the view model's intent flow instead of going through sendIntent
        host.viewModel.intents.emit(HandicapAction.Submit)
    }
}
