/*
 * Checks one typed code through the view model's validation service and reports the outcome on
 * that view model's event channel.
 */
package app.account2

import app.analytics.events.AnalyticsEvent
import validation.ErrorInputState
import validation.ValidInputState

class ValidateOneTimeCode(
    private val viewModel: OneTimeCodeViewModel,
    private val code: String
) {
    suspend fun run() {
        val result = viewModel.oneTimeCodeValidationService.validate(code)

        // A valid code is tracked before ReadyState goes out, and a result of any other type emits
        // nothing.
        when (result) {
            is ErrorInputState -> {
                viewModel.eventChannel.emit(ValidationFailureState(result.errors))
            }

            is ValidInputState -> {
                viewModel.analyticsTracker.track(AnalyticsEvent(28))
                viewModel.eventChannel.emit(ReadyState.INSTANCE)
            }
        }
    }
}
