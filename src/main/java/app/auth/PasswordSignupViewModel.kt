package app.auth

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class PasswordSignupViewModel(
    val passwordSignupValidationService: PasswordSignupValidationService,
    val authRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * This channel has no buffer, so send suspends until a collector receives. Each event goes to
     * only one collector.
     */
    val validationChannel = Channel<Any>()
    val validationFlow = validationChannel.receiveAsFlow()
}
