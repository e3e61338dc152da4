/*
 * Requests a code for the input through the view model's repository and reports the outcome on its
 * event channel. On success it tracks an analytics event and then emits EmailSubmitted with the
 * same input.
 */
package app.account2

import app.error.UserNotFoundException

suspend fun submitBirthYear(viewModel: OnboardingViewModel, input: String) {
    viewModel.repository.requestCode(input).fold(
        onSuccess = {
            viewModel.analyticsTracker.track(app.analytics2.AnalyticsEvent.CashoutTapped)
            viewModel.eventChannel.emit(app.account2.EmailSubmitted(input))
        },
        onFailure = {
            if (it is UserNotFoundException) {
                // A UserNotFoundException emits ResetIntent instead of an error; any other failure
                // is wrapped in GeneralError.
                viewModel.eventChannel.emit(app.account2.ResetIntent.INSTANCE)
            } else {
                viewModel.eventChannel.emit(GeneralError(it))
            }
        }
    )
}
