/*
 * Drives a sign-up screen that collects a profile name, a marketing checkbox and a privacy policy
 * checkbox. All screen data lives in one state flow, and every handler reads the current value,
 * copies it and emits the copy. The name-error and name-filled flows are derived from that state.
 * Creating a profile checks the name and emits the result. Only when the privacy box is checked
 * and the name passes does it sign in and then save the marketing choice, sending effects for
 * loading, errors or the welcome screen.
 */
package app.account2

import analytics.AnalyticsEvent
import analytics3.AnalyticsTracker
import app.analytics.events.MarketingEmailCheckboxEvent
import app.account2.ThirdPartySignUp as ContactApiClient
import app.account2.MarketingAcceptance as ProfileManager
import app.error.EmailAlreadyInUseException
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import app.forms.CheckBoxState
import app.forms.TextFieldState
import validation.ValidInputState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.onboarding.toUiState
import validation.ProfileNameValidationService
import login.AuthRepository

class ProfileNameSignupViewModel(
    private val profileNameSignupValidationService: ProfileNameValidationService,
    private val analyticsTracker: AnalyticsTracker,
    private val authService: ContactApiClient,
    private val profileManager: ProfileManager,
    private val sessionStore: AuthRepository
) : ViewModelBase<EnterProfileNameState, KeycloakIntent, NavigationEffect>() {

    /**
     * Created on first use and starts as NoOp; every handler reads and writes screen data only
     * through this flow.
     */
    override val state by lazy { MutableStateFlow<EnterProfileNameState>(EnterProfileNameState.NoOp) }

    /** The name field's checked look, once the name has been checked. */
    val profileNameErrors = state.mapNotNull { it.profileNameFieldState.inputState?.toUiState() }

    /** Whether a name has been typed. */
    val nameFilledState = state.map { it.profileNameFieldState.text.isNotEmpty() }

    override suspend fun handleAction(intent: KeycloakIntent) {
        when (intent) {
            // RETRY changes no state and only asks the screen to show the quit dialog.
            GdoIntentSingletons.RETRY -> sendEffect(NavigationEffectSingletons.SHOW_QUIT_DIALOG)
            is QuitCreateProfile -> {
                analyticsTracker.track(AnalyticsEvent(intent.loginType))
                // Quitting leaves the sign-in unfinished: the session stored for it (a sign-in server's account with no
                // profile) goes, as at log-out, so the next start opens the onboarding.
                sessionStore.clear()
                sendEffect(NavigationEffectSingletons.NAVIGATE_BACK)
            }
            is TapCreateProfile -> loginWithToken(intent.thirdParty, intent.authData, intent.profileName)
            // CANCEL flips the marketing box, for example from unchecked to CheckBoxState(true,
            // true), and tracks the new value before emitting it.
            GdoIntentSingletons.CANCEL -> {
                val current = getState().value
                val newState = !current.marketingCheckBoxState.checked
                analyticsTracker.track(MarketingEmailCheckboxEvent(newState, false))
                getState().emit(current.copy(marketingCheckBoxState = CheckBoxState(newState, true)))
            }
            // SUBMIT flips the privacy box and sets both flags to the new value, so checked true
            // becomes CheckBoxState(false, false).
            GdoIntentSingletons.SUBMIT -> {
                val current = getState().value
                val newState = !current.privacyPolicyCheckBoxState.checked
                getState().emit(current.copy(
                    privacyPolicyCheckBoxState = CheckBoxState(newState, newState)
                ))
            }
            is ProfileNameChanged -> {
                val current = getState().value
                val updated = current.profileNameFieldState.copy(
                    text = intent.text
                )
                getState().emit(current.copy(profileNameFieldState = updated))
            }
            ContinueIntent -> validateCurrentName()
        }
    }

    /**
     * A failed sign-in returns early. A taken email maps to SHOW_ERROR and any other error is
     * wrapped in AuthErrorEvent, so the acceptance update is skipped.
     */
    private suspend fun authenticate(thirdParty: ThirdParty?, authData: AuthData?, profileName: String) {
        sendEffect(NavigationEffectSingletons.SHOW_LOADING)
        val authResult = authService.authenticate(thirdParty, authData, profileName)
        authResult.exceptionOrNull()?.let { error ->
            sendEffect(when (error) {
                is EmailAlreadyInUseException -> NavigationEffectSingletons.SHOW_ERROR
                else -> AuthErrorEvent(error)
            })
            return
        }
        // The marketing choice is read from the state as it stands after sign-in returns.
        val currentState = getState().value
        val updateResult = profileManager.updateAcceptance(currentState.marketingCheckBoxState.checked)
        val updateError = updateResult.exceptionOrNull()
        // The welcome screen follows only when both calls succeed; a failed acceptance update
        // sends AuthErrorEvent even though sign-in went through.
        if (updateError == null) {
            sendEffect(GoToWelcomeScreen(profileName))
        } else {
            sendEffect(AuthErrorEvent(updateError))
        }
    }

    /**
     * Checks the name carried by the intent, not the stored text, and emits before deciding, so
     * check errors and the privacy box show even when sign-in does not start.
     */
    private suspend fun loginWithToken(thirdParty: ThirdParty?, authData: AuthData?, profileName: String) {
        val current = getState().value
        var updatedState = validateProfileName(current, profileName)
        // Marks the privacy policy checkbox as shown with its current checked value
        val newState = updatedState.privacyPolicyCheckBoxState.checked
        updatedState = updatedState.copy(
            privacyPolicyCheckBoxState = CheckBoxState(newState, newState)
        )
        getState().emit(updatedState)
        // If the privacy box is unchecked or the name fails its check, nothing more happens and no
        // effect is sent.
        if (updatedState.privacyPolicyCheckBoxState.checked &&
            updatedState.profileNameFieldState.inputState is ValidInputState) {
            authenticate(thirdParty, authData, profileName)
        }
    }

    /**
     * Builds and returns a copy with the checked name and leaves emitting to the caller.
     */
    private suspend fun validateProfileName(current: EnterProfileNameState, profileName: String): EnterProfileNameState {
        val result = profileNameSignupValidationService.validate(profileName)
        return current.copy(
            profileNameFieldState = TextFieldState(profileName, result)
        )
    }

    /**
     * Checks the text already in the state, then copies the latest state value rather than an
     * earlier snapshot.
     */
    private suspend fun validateCurrentName() {
        val profileName = getState().value.profileNameFieldState.text
        val result = profileNameSignupValidationService.validate(profileName)
        getState().emit(getState().value.copy(
            profileNameFieldState = TextFieldState(profileName, result)
        ))
    }
}

/** The state flow under the name the handlers read it by. */
private fun ProfileNameSignupViewModel.getState() = state
