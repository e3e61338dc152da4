package app.account2

import app.analytics.AnalyticsEvent
import app.extensions.validate
import app.inputvalidation.ErrorInputState
import app.inputvalidation.ValidInputState

/**
 * Runs one validation pass for a code and reports the outcome to the view model's event channel.
 */
class ValidateOneTimeCode(
    private val viewModel: OneTimeCodeViewModel,
    private val code: String
) {
    suspend fun run() {
        val result = viewModel.oneTimeCodeValidationService.validate(code)

        // Any InputState other than these two sends no event at all.
        when (result) {
            is ErrorInputState -> {
                viewModel.eventChannel.send(ValidationFailureState(result.errors))
            }

            is ValidInputState -> {
                viewModel.analyticsTracker.track(AnalyticsEvent(28))
                viewModel.eventChannel.send(ReadyState)
            }
        }
    }
}
