package app.account2

import app.dralatia.mappers.LoginType
import account.MarketingConsent
import analytics3.AnalyticsTracker
import app.analytics.events.CreateProfileEvent
import app.analytics.events.MarketingEmailCheckboxEvent
import app.shots.flow.ViewModelBase
import form.CheckBoxState
import form.TextFieldState
import input.ValidInputState
import kotlinx.coroutines.flow.MutableStateFlow
import app.mvi.Callback
import analytics.AnalyticsEvent
import app.account.UserRepository
import validation.EmailSignupValidationService
import validation.PasswordSignupValidationService
import validation.ProfileNameValidationService

class SignupViewModel(
    private val emailSignupValidationService: EmailSignupValidationService,
    private val profileNameValidationService: ProfileNameValidationService,
    private val passwordSignupValidationService: PasswordSignupValidationService,
    private val authRepository: UserRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModelBase() {

    /**
     * The state starts from a default SignUpState and is created on first access.
     */
    override val state: MutableStateFlow<SignUpState> by lazy { MutableStateFlow(SignUpState()) }

    override suspend fun handleAction(action: Callback) {
        when (action) {
            is CreateProfileAction -> signUp(action.data)
            is ValidateEmail -> validateEmailField()
            is ValidatePassword -> validatePasswordField()
            is ValidateProfileName -> validateProfileNameField()
            is ToggleMarketingEmail -> toggleMarketingEmail()
            is PasswordChanged -> {
                val currentState = state.value
                updateState(currentState.copy(password = currentState.password.copy(text = action.text)))
            }
            is EmailChanged -> {
                val currentState = state.value
                updateState(currentState.copy(email = currentState.email.copy(text = action.text)))
            }
            is ProfileNameChanged -> {
                val currentState = state.value
                updateState(currentState.copy(profileName = currentState.profileName.copy(text = action.text)))
            }
            ThreeEvents.BackPressed -> {
                val data = state.value
                val inputs = listOf(data.email.text, data.password.text, data.profileName.text)

                // Ask before leaving once any field holds input
                val effect =
                    when {
                        // Text made only of whitespace counts as empty, so such a form closes
                        // without asking.
                        inputs.isNotEmpty() && inputs.any { !it.isBlank() } -> PlainAction.ConfirmDiscard
                        else -> PlainAction.Close
                    }

                sendEffect(effect)
            }
            ThreeEvents.Navigate -> sendEffect(PlainAction.Navigate)
            ThreeEvents.Dismiss -> {
                // Dismissing records an email login event before the close effect is sent.
                analyticsTracker.track(AnalyticsEvent(LoginType.EMAIL))
                sendEffect(PlainAction.Close)
            }
            is TogglePrivacyPolicy -> {
                val currentState = state.value
                // Both CheckBoxState values are set to the flipped value.
                val acceptPrivacyPolicy = !(currentState.checkboxState.isChecked)
                updateState(
                    currentState.copy(
                        checkboxState = CheckBoxState(acceptPrivacyPolicy, acceptPrivacyPolicy)
                    )
                )
            }
        }
    }

    private fun updateState(state: SignUpState) {
        this.state.value = state
    }

    /**
     * The text is kept as given and paired with its validation result.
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
        val email = state.value.email
        // The state is read again after validation suspends, so edits made meanwhile to other
        // fields are kept.
        val validatedEmail = validateEmail(email.text)

        updateState(
            state.value.copy(
                email = validatedEmail
            )
        )
    }

    private suspend fun validatePasswordField() {
        val password = state.value.password
        val validatedPassword = validatePassword(password.text)

        updateState(
            state.value.copy(
                password = validatedPassword
            )
        )
    }

    private suspend fun validateProfileNameField() {
        val profileName = state.value.profileName
        val validatedProfileName = validateProfileName(profileName.text)

        updateState(
            state.value.copy(
                profileName = validatedProfileName,
            )
        )
    }

    private suspend fun toggleMarketingEmail() {
        // The analytics event carries the new checkbox value and is sent before the state changes.
        val isChecked = state.value.isMarketingEmailChecked.not()
        analyticsTracker.track(
            MarketingEmailCheckboxEvent(isChecked, false)
        )
        updateState(
            state.value.copy(
                isMarketingEmailChecked = isChecked
            )
        )
    }

    private suspend fun createProfile(data: UserProfileData) {
        // Loading always goes out first, then exactly one ProfileCreated or SignupFailed effect.
        sendEffect(PlainAction.Loading)
        val effect = try {
            val result = authRepository.createUser(
                email = data.email,
                profileName = data.profileName,
                password = data.password,
            )
            // Consent is sent whether or not the result holds an error.
            val consent = if (data.isMarketingEmailChecked) MarketingConsent.ACCEPT else MarketingConsent.DECLINE
            authRepository.updateMarketingConsent(consent)
            // A failure can come back inside the result or be thrown; both become SignupFailed.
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

    private suspend fun signUp(data: UserProfileData) {
        val currentState = state.value
        // Fields are validated from the submitted data, not from the text already in the state.
        val email = validateEmail(data.email)
        val profileName = validateProfileName(data.profileName)
        val password = validatePassword(data.password)
        val newState = currentState.copy(
            email = email,
            profileName = profileName,
            password = password,
            checkboxState = CheckBoxState(data.hasAcceptedPrivacyPolicy, data.hasAcceptedPrivacyPolicy),
        )
        val validations = listOf(newState.email.validation, newState.profileName.validation, newState.password.validation)
        // The profile is only created when every field is valid and the checkbox is ticked
        if (validations.all { it is ValidInputState } && newState.checkboxState.isChecked) {
            // This runs before the state is updated, so the new field results appear only after
            // the request finishes.
            createProfile(data)
        }
        // The state is updated even when a field is invalid, so the errors show.
        updateState(newState)
    }
}
