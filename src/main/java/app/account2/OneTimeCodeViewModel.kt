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
) : OnboardingViewModelBase()
