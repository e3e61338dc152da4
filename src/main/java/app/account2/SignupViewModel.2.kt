/*
 * Runs the signup form: it turns each incoming Callback into a state change or a one-off effect.
 * Field edits write raw text into SignUpState, validate actions replace a field with the result of
 * its validation service, and toggles flip the privacy or marketing checkboxes. A sign-up action
 * validates all three inputs at once and creates the profile through UserRepository only when each
 * passes and the privacy box is ticked. Progress and outcome are reported as effects (loading,
 * created, failed, close, confirm discard), and analytics are tracked on dismissal, marketing
 * toggles and successful creation.
 */
package app.account2

import app.dralatia.mappers.LoginType
import app.type.MarketingConsent
import analytics3.AnalyticsTracker
import app.analytics.events.CreateProfileEvent
import app.analytics.events.MarketingEmailCheckboxEvent
import app.shots.flow.ViewModelBase
import formfield.CheckBoxState
import formfield.TextFieldState
import app.ui.style.EmptyInputState as ValidInputState
import kotlinx.coroutines.flow.MutableStateFlow
import app.mvi.Callback
import analytics.AnalyticsEvent
import app.account.UserRepository
import app.account.updateMarketingConsent
import validation.EmailSignupValidationService
import validation.PasswordSignupValidationService
import validation.ProfileNameValidationService

class SignupViewModel(
    private val emailSignupValidationService: EmailSignupValidationService,
    private val profileNameValidationService: ProfileNameValidationService,
    private val passwordSignupValidationService: PasswordSignupValidationService,
    private val authRepository: UserRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModelBase<SignUpState, Callback, WelcomeMarker>() {

    /**
     * Built lazily on first access; all three text fields start from their default state and
     * marketing starts unchecked.
     */
    override val state: MutableStateFlow<SignUpState> by lazy { MutableStateFlow(SignUpState(TextFieldState(), TextFieldState(), TextFieldState(), false, CheckBoxState())) }

    override suspend fun handleAction(action: Callback) {
        when (action) {
            is CreateProfileAction -> signUp(action.data)
            is ValidateEmail -> validateEmailField()
            is ValidatePassword -> validatePasswordField()
            is ValidateProfileName -> validateProfileNameField()
            is ToggleMarketingEmail -> toggleMarketingEmail()
            is PasswordChanged -> {
                val currentState = state.value
                updateState(currentState.copy(passwordFieldState = currentState.passwordFieldState.copy(text = action.text)))
            }
            is EmailChanged -> {
                val currentState = state.value
                updateState(currentState.copy(emailFieldState = currentState.emailFieldState.copy(text = action.text)))
            }
            is ProfileNameUpdated -> {
                val currentState = state.value
                updateState(currentState.copy(profileNameFieldState = currentState.profileNameFieldState.copy(text = action.profileName)))
            }
            ThreeEvents.BackPressed -> {
                val data = state.value
                val inputs = listOf(data.emailFieldState.text, data.passwordFieldState.text, data.profileNameFieldState.text)

                // Ask before leaving once any field holds input
                val effect =
                    when {
                        // A field counts as input only if it has non-whitespace text: email "a@b"
                        // with the other fields empty gives ConfirmDiscard, while three fields
                        // holding only spaces give Close.
                        inputs.isNotEmpty() && inputs.any { !it.isBlank() } -> PlainAction.ConfirmDiscard
                        else -> PlainAction.Close
                    }

                sendEffect(effect)
            }
            ThreeEvents.Navigate -> sendEffect(PlainAction.Navigate)
            ThreeEvents.Dismiss -> {
                // Dismissal is reported to analytics with the email login type before the screen
                // closes.
                analyticsTracker.track(AnalyticsEvent(LoginType.EMAIL))
                sendEffect(PlainAction.Close)
            }
            is TogglePrivacyPolicy -> {
                val currentState = state.value
                // Both CheckBoxState arguments receive the flipped value, so an unchecked box
                // becomes CheckBoxState(true, true).
                val acceptPrivacyPolicy = !(currentState.privacyPolicyCheckBoxState.checked)
                updateState(
                    currentState.copy(
                        privacyPolicyCheckBoxState = CheckBoxState(acceptPrivacyPolicy, acceptPrivacyPolicy)
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole state, so each caller must build its new value as a copy of the current
     * one or other fields are lost.
     */
    private fun updateState(state: SignUpState) {
        this.state.value = state
    }

    /**
     * Pairs the text with the service's verdict, so the returned state carries both what was typed
     * and its validation result.
     */
    suspend fun validateEmail(email: String): TextFieldState {
        return TextFieldState(email, emailSignupValidationService.validate(email))
    }

    suspend fun validatePassword(password: String): TextFieldState {
        return TextFieldState(password, passwordSignupValidationService.validate(password))
    }

    suspend fun validateProfileName(profileName: String): TextFieldState {
        return TextFieldState(profileName, profileNameValidationService.validate(profileName))
    }

    private suspend fun validateEmailField() {
        val email = state.value.emailFieldState
        val validatedEmail = validateEmail(email.text)

        // The copy is taken from state.value read after the suspending validation, so changes made
        // to other fields meanwhile are kept.
        updateState(
            state.value.copy(
                emailFieldState = validatedEmail
            )
        )
    }

    private suspend fun validatePasswordField() {
        val password = state.value.passwordFieldState
        val validatedPassword = validatePassword(password.text)

        updateState(
            state.value.copy(
                passwordFieldState = validatedPassword
            )
        )
    }

    private suspend fun validateProfileNameField() {
        val profileName = state.value.profileNameFieldState
        val validatedProfileName = validateProfileName(profileName.text)

        updateState(
            state.value.copy(
                profileNameFieldState = validatedProfileName,
            )
        )
    }

    private suspend fun toggleMarketingEmail() {
        val isChecked = state.value.isMarketingChecked.not()
        // The event carries the new checkbox value and is tracked before the state changes.
        analyticsTracker.track(
            MarketingEmailCheckboxEvent(isChecked, false)
        )
        updateState(
            state.value.copy(
                isMarketingChecked = isChecked
            )
        )
    }

    private suspend fun createProfile(data: UserProfileData) {
        // Loading is sent before the repository calls, so the screen can show progress while they
        // suspend.
        sendEffect(PlainAction.Loading)
        val effect = try {
            val result = authRepository.createUser(
                email = data.email,
                profileName = data.profileName,
                password = data.password,
            )
            val consent = if (data.hasMarketingAccepted) MarketingConsent.ACCEPT else MarketingConsent.DECLINE
            // Consent is sent whether createUser returned success or failure, and an exception
            // from either call ends in the catch as SignupFailed.
            authRepository.updateMarketingConsent(consent)
            // createUser returns a Result; a null exception means the account was created.
            val error = result.exceptionOrNull()
            if (error == null) {
                analyticsTracker.track(CreateProfileEvent(LoginType.EMAIL))
                ProfileCreated(data.profileName)
            } else {
                SignupFailed(error)
            }
        } catch (e: Exception) {
            SignupFailed(e)
        }
        sendEffect(effect)
    }

    /**
     * Validates the values carried by the action, not the text held in state, and all three are
     * always validated so each field can show its own error.
     */
    private suspend fun signUp(data: UserProfileData) {
        val currentState = state.value
        val email = validateEmail(data.email)
        val profileName = validateProfileName(data.profileName)
        val password = validatePassword(data.password)
        val newState = currentState.copy(
            emailFieldState = email,
            profileNameFieldState = profileName,
            passwordFieldState = password,
            privacyPolicyCheckBoxState = CheckBoxState(data.hasAcceptedPrivacyPolicy, data.hasAcceptedPrivacyPolicy),
        )
        // A field passes only when its inputState is ValidInputState, the alias imported for
        // EmptyInputState.
        val validations = listOf(newState.emailFieldState.inputState, newState.profileNameFieldState.inputState, newState.passwordFieldState.inputState)
        // The profile is only created when every field is valid and the checkbox is ticked
        if (validations.all { it is ValidInputState } && newState.privacyPolicyCheckBoxState.checked) {
            // createProfile suspends until its final effect is sent, so the validated field states
            // below are published only after creation has finished.
            createProfile(data)
        }
        // Written even when validation fails, which is how field errors and the submitted checkbox
        // value reach the screen.
        updateState(newState)
    }
}
