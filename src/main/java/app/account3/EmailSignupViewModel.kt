/*
 * Runs an email-change form: intents validate or submit an email, and a load-progress flow and an
 * email-with-status flow are combined into the UI state. Submit failures reach the screen as
 * one-off effects.
 */
package app.account3

import androidx.lifecycle.viewModelScope
import app.mvi.UiEffect
import events.EventTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.shots.flow.ViewModelBase
import validation.EmailSignupValidationService
import signup.EmailSignupState
import signup.EmailState
import analytics3.AnalyticsTracker
import app.account.UserRepository
import validation.toSignupState

class EmailSignupViewModel(
    val repository: UserRepository,
    val emailSignupValidationService: EmailSignupValidationService,
    val tracker: AnalyticsTracker,
) : ViewModelBase<EmailSignupUiState, EmailSignupIntent, UiEffect>() {

    val loadState = MutableStateFlow(LoadState.IDLE)

    /**
     * Starts from the cached email, or empty if none, marked Idle until it is validated.
     */
    val emailState = MutableStateFlow(
        EmailState(repository.userCache.getUserEmail() ?: "", EmailSignupState.Idle)
    )

    /**
     * DONE shows EmailSaved without the email; the initial value below is shown only until combine
     * first emits.
     */
    val uiState: StateFlow<EmailSignupUiState> = combine(
        loadState,
        emailState,
    ) { state: LoadState, email: EmailState ->
        when (state) {
            LoadState.IDLE -> IdleEmailState(email)
            LoadState.LOADING -> LoadingEmailState(email)
            LoadState.DONE -> EmailSaved
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            IdleEmailState(EmailState("", EmailSignupState.Idle))
        )

    override val state: StateFlow<EmailSignupUiState> get() = uiState

    override suspend fun handleAction(intent: EmailSignupIntent) {
        when (intent) {
            is ValidateEmail -> validateEmail(intent.email)

            is SaveEmail -> {
                val current = emailState.value
                // Any state other than Valid is validated again instead of submitted, so a further
                // SaveEmail is needed to submit.
                if (current.state is EmailSignupState.Valid) {
                    submitEmail(current.value)
                } else {
                    validateEmail(current.value)
                }
            }
        }
    }

    suspend fun submitEmail(email: String) {
        loadState.emit(LoadState.LOADING)
        // The first branch tracks the event and ends in DONE; the throwable branch returns to IDLE
        // so the form is usable again and emits a network error.
        repository.changeEmail(email).fold(
            { _ ->
                tracker.track(EventTrack(1))
                loadState.emit(LoadState.DONE)
            },
            { throwable ->
                loadState.emit(LoadState.IDLE)
                sendEffect(ShowNetworkError(throwable))
            }
        )
    }

    suspend fun validateEmail(email: String) {
        // Validating is set first so the UI shows progress while validation suspends.
        emailState.value = EmailState(email, EmailSignupState.Validating)

        // the stored email needs no validation
        if (email == repository.userCache.getUserEmail()) {
            // The cached email skips the service and returns to Idle, so SaveEmail never submits
            // an unchanged address.
            emailState.emit(EmailState(email, EmailSignupState.Idle))
            return
        }

        val result = emailSignupValidationService.validate(email)
        emailState.emit(
            EmailState(
                email,
                result.toSignupState()
            )
        )
    }
}
