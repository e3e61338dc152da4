package app.account2

import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.onetimecode.OneTimeCodeValidationService

/**
 * Services are public so ValidateOneTimeCode can reach them through this view model.
 */
class OneTimeCodeViewModel(
    val oneTimeCodeValidationService: OneTimeCodeValidationService,
    val loginUseCase: UserRepository,
    val analyticsTracker: AnalyticsTracker
) : OnboardingViewModelBase() {

    /** Checks a typed code (ValidateOneTimeCode); the answer goes out on the event channel. */
    suspend fun verifyCode(code: String) = ValidateOneTimeCode(this, code).run()

    /** Asks the back end to send a new code to [email]. */
    suspend fun verifyEmail(email: String) {
        loginUseCase.requestCode(email).onFailure { eventChannel.emit(GeneralError(it)) }
    }
}
