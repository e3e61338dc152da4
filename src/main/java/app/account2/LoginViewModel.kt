/*
 * Drives the login screen. Start intents either send a fallback state or build an AppAuth request,
 * and a returned AuthResult is passed to authorizationRepository.authorize before the user is
 * loaded. Each start path reads the Keycloak flag first. loadingState is set true once a request
 * is sent and cleared on every error or completion path. It is combined with the flag into the
 * observable state, while one-off outcomes go out through sendEvent.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.error.UserNotFoundException
import app.account.UserRepository
import app.analytics.events.AnalyticsEvent
import analytics3.AnalyticsTracker
import app.account2.KeycloakAuthRequests as SessionHelper
import app.account2.WelcomeUserSync as ComponentHolder
import app.shots.flow.ViewModelBase
import app.flow2.TokenManager
import app.account2.FeatureFlagHolder as TypedHolder
import app.mvi.Callback as UiIntent
import app.result.rethrowIfCancelled
import app.remoteconfig.FeatureFlagManager
import account.NavigateToEmailScreen as KeycloakDisabledIdpState
import account.ProcessingState
import account.ProgressionState as LoginCompleteState
import account.RecapState as KeycloakDisabledAlternativeState
import app.account2.AppAuthCompletedAction as AuthResult
import app.account2.GdoLoginIntent.INSTANCE as ResolveAuth
import app.account2.GoToCompleteProfileState as RegisterUserState
import app.account2.KeycloakLoginIntent.INSTANCE as StartIdp
import app.account2.LoginWithKeycloak as StartAuthRequestState
import app.account2.SkipIntent.INSTANCE as StartKeycloak
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

class LoginViewModel(
    internal val analyticsTracker: AnalyticsTracker,
    internal val loginUseCase: UserRepository,
    internal val dataStore: ComponentHolder,
    holder: TypedHolder,
    private val authorizationRepository: TokenManager,
    private val identityProvider: SessionHelper
) : ViewModelBase<OnboardingGdoState, AuthIntent, OnboardingEffect>() {
    /**
     * Stays true from the moment a request is sent until an error, a cancel or the user load ends
     * the login.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * The flag is read once, when the view model is built, because flowOf receives an already
     * evaluated value; Eagerly keeps that value ready for the synchronous reads in the start
     * methods.
     */
    private val isKeycloakEnabled = flowOf((holder.value as FeatureFlagManager).isEnabled("is_keycloak_enabled"))
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts from the current values so collectors see a full OnboardingGdoState at once; any
     * change to either input produces a new state.
     */
    override val state: StateFlow<OnboardingGdoState> = combine(
        isKeycloakEnabled,
        loadingState
    ) { keycloakEnabled, loading -> OnboardingGdoState(keycloakEnabled, loading) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingGdoState(isKeycloakEnabled.value, loadingState.value))

    /**
     * ResolveAuth, StartKeycloak and StartIdp each start a login, and AuthResult carries what the
     * authorization step sent back.
     */
    override suspend fun handleAction(intent: AuthIntent) {
        val authIntent = intent as AuthIntent
        when (authIntent) {
            ResolveAuth -> startKeycloakLogin()
            StartKeycloak -> startIdpLogin()
            StartIdp -> startAlternativeLogin()
            is AuthResult -> {
                // A missing response without an error still counts as a failed authorization
                val result: Result<AuthorizationResponse> = when {
                    // An exception wins over a response: when both are set, the result is a
                    // failure and the response is ignored.
                    authIntent.exception != null -> Result.failure(authIntent.exception)
                    authIntent.response == null -> Result.failure(AuthorizationResponseNullException.NULL_RESPONSE_ERROR)
                    else -> Result.success(authIntent.response)
                }
                result.fold(
                    onSuccess = { handleAuthResponse(it) },
                    onFailure = { handleAuthError(it) },
                )
            }
        }
    }

    /**
     * Clears loading first, so the screen leaves its busy state even when no event is sent.
     */
    private suspend fun handleAuthError(error: Throwable) {
        loadingState.value = false
        // A login page closed by the user is not reported as an error
        if (error != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
            sendEvent(ErrorState(error))
        }
    }

    private suspend fun handleAuthResponse(response: AuthorizationResponse) {
        val authResult = runCatching { authorizationRepository.authorize(response) }
        // Gives rethrowIfCancelled a chance to throw before any failure is reported as ErrorState.
        authResult.rethrowIfCancelled()
        authResult.exceptionOrNull()?.let { error ->
            loadingState.value = false
            sendEvent(ErrorState(error))
        }
        // Only a successful authorize goes on to load the user; a failure stops after its
        // ErrorState.
        if (authResult.isSuccess) {
            completeLogin()
        }
    }

    /**
     * A missing user is not treated as an error: UserNotFoundException leads to
     * RegisterUserState(null), any other failure leads to ErrorState, and success leads to
     * LoginCompleteState.
     */
    private suspend fun completeLogin() {
        val event = loginUseCase.loadUserSafely().fold(
            onSuccess = { LoginCompleteState },
            onFailure = { error ->
                loadingState.value = false
                if (error is UserNotFoundException) RegisterUserState(null) else ErrorState(error)
            },
        )
        // Also clears loading on success, so every outcome leaves the screen idle before the event
        // is sent.
        loadingState.value = false
        sendEvent(event)
    }

    // Sends the login straight to the "gdo" identity provider configured in Keycloak
    private suspend fun buildKeycloakRequest(): AuthorizationRequest {
        val builder = identityProvider.createAuthorizationRequestBuilder()
        builder.setAdditionalParameters(mapOf("kc_idp_hint" to "gdo"))
        return builder.build()
    }

    /**
     * With the flag off, sends ProcessingState and builds no request; with it on, marks loading
     * and sends a request carrying the extra parameter.
     */
    private suspend fun startKeycloakLogin() {
        analyticsTracker.track(AnalyticsEvent(23))
        val goToCompleteProfile: Boolean = !isKeycloakEnabled.value
        if (goToCompleteProfile) {
            sendEvent(ProcessingState)
        } else {
            loadingState.value = true
            val requestKeycloak: AuthorizationRequest = buildKeycloakRequest()
            sendEvent(StartAuthRequestState(requestKeycloak))
        }
    }

    private suspend fun startIdpLogin() {
        analyticsTracker.track(AnalyticsEvent(22))
        val goToComplete: Boolean = !isKeycloakEnabled.value
        if (goToComplete) {
            sendEvent(KeycloakDisabledIdpState)
        } else {
            loadingState.value = true
            // Unlike the other two start paths, this request carries no extra parameters.
            val request: AuthorizationRequest = identityProvider.createAuthorizationRequestBuilder().build()
            sendEvent(StartAuthRequestState(request))
        }
    }

    private suspend fun startAlternativeLogin() {
        analyticsTracker.track(AnalyticsEvent(27))
        val goToComplete: Boolean = !isKeycloakEnabled.value
        // Follows the same shape as startKeycloakLogin, with KeycloakDisabledAlternativeState as
        // the fallback.
        if (goToComplete) {
            sendEvent(KeycloakDisabledAlternativeState)
        } else {
            loadingState.value = true
            val request: AuthorizationRequest = buildKeycloakRequest()
            sendEvent(StartAuthRequestState(request))
        }
    }
}
