/*
 * Decides where the app opens. CheckSession asks the auth repository whether a user is logged in
 * and emits the HOME or SIGN_IN destination, while ContinueAsGuest emits GUEST immediately. The
 * state is a constant. Failures during the session check are recorded in Crashlytics and surfaced
 * as an OnboardingError effect.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import login.AuthRepository
import app.shots.flow.ViewModelBase

class OnboardingViewModel(
    private val authRepository: AuthRepository,
    private val crashlytics: FirebaseCrashlytics,
) : ViewModelBase<OnboardingState, OnboardingAction, OnboardingEffect>() {

    override val state = MutableStateFlow(OnboardingState)

    /**
     * The handler is not suspending, so it launches a new coroutine to send the effect. It only
     * applies to coroutines launched with it, which here means the CheckSession check.
     */
    private val eventHandler = CoroutineExceptionHandler { _, throwable ->
        crashlytics.recordException(throwable)
        viewModelScope.launch {
            sendEffect(OnboardingError(throwable))
        }
    }

    override suspend fun handleAction(
        action: OnboardingAction,
    ) {
        when (action) {
            is CheckSession -> {
                // Launched separately, so handleAction returns before the login check completes.
                viewModelScope.launch(eventHandler) {
                    if (authRepository.isLoggedIn()) sendEffect(OnboardingDestination.HOME)
                    else sendEffect(OnboardingDestination.SIGN_IN)
                }
            }

            ContinueAsGuest -> sendEffect(OnboardingDestination.GUEST)
        }
    }
}
