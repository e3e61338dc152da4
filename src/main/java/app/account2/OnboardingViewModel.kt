package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.validation.RequiredFieldValidationService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OnboardingViewModel(
    val requiredFieldValidationService: RequiredFieldValidationService,
    val repository: UserRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * With no replay or buffer, events emitted while nothing collects are lost.
     */
    val eventChannel = MutableSharedFlow<Any>()

    /**
     * Read-only view, so collectors cannot emit events themselves.
     */
    val eventFlow = eventChannel.asSharedFlow()
}
