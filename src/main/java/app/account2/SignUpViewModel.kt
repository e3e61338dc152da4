package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.ui.style.InputState as ValidationResult
import forms.FormValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.form.UiState
import app.onboarding.toUiState
import com.dralatia.library.R
import app.account.UserRepository
import app.tracking.TrackingEvent
import validation.RequiredFieldValidationService

class SignUpViewModel(
    val requiredFieldValidationService: RequiredFieldValidationService,
    val userRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker,
    val formValidator: FormValidator,
    val accountManager: AccountManager
) : ViewModel() {
    /**
     * No replay or buffer, so emissions with no active subscriber are dropped.
     */
    val profileChannel = MutableSharedFlow<ValidationResult>()
    val errorChannel = MutableSharedFlow<Any>()
    /**
     * Rendezvous channel: each event reaches one collector of profileUiState, and send suspends
     * until taken.
     */
    val profileState = Channel<LoginEvent>()
    val profileUiState = profileState.receiveAsFlow()

    /**
     * The fields' looks that the login screen shows besides profileState's events: the e-mail
     * check's result as profileChannel carries it, and the password check's result.
     */
    val emailState = profileChannel.map { it.toUiState() }
    val passwordState = MutableSharedFlow<UiState>()

    /** One value each time a login attempt has had its answer. */
    val loginFinished = MutableSharedFlow<Unit>()

    /** Where the login screen's links lead (graph action ids). */
    val navigation = MutableSharedFlow<Int>()

    suspend fun validateEmail(email: String) = FieldValidationCoroutine(this, email)()

    suspend fun validatePassword(password: String) =
        passwordState.emit(requiredFieldValidationService.validate(password).toUiState())

    suspend fun login(email: String, password: String) {
        checkCredentialsCoroutine(this, email, password)
        loginFinished.emit(Unit)
    }

    /** LoginClickListener's case 1: tracked, then the sign-up form. */
    fun onSignUpClicked() {
        analyticsTracker.track(TrackingEvent(20))
        navigate(R.id.navigate_to_sign_up_from_login)
    }

    fun onForgotPasswordClicked() = navigate(R.id.navigate_to_forgot_password)

    /** LoginClickListener's default case: tracked, then the e-mail start. */
    fun onChangeClubClicked() {
        analyticsTracker.track(TrackingEvent(25))
        navigate(R.id.navigate_to_emailphone)
    }

    private fun navigate(action: Int) {
        viewModelScope.launch { navigation.emit(action) }
    }
}
