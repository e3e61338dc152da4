package app.auth

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import validation.PasswordSignupValidationService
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

    /** The passwords the page submits, each checked in turn by [collectPasswordInput]. */
    private val submitted = Channel<String>(Channel.CONFLATED)

    /** The password last submitted: the one stored once its check passes. */
    var newPassword: String = ""
        private set

    fun setNewPassword(password: String) {
        submitted.trySend(password)
    }

    /** Checks each submitted password; the result goes out on the validation channel. */
    suspend fun collectPasswordInput() {
        for (password in submitted) {
            newPassword = password
            PasswordValidationCollector(this, password).collect()
        }
    }
}
