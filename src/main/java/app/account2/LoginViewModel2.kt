/*
 * Handles the start of login: handleAction records an analytics event for each step, then either
 * builds an AppAuth request or emits a plain navigation effect, depending on a feature flag. The
 * exposed state combines a one-shot read of that flag with the loading flag in mutableState. When
 * the AppAuth flow returns, the response goes to the token manager and then the user is loaded.
 * Each failure along that path clears loading and emits an error effect. Third-party sign-in goes
 * through the session manager instead, and its outcome is mapped to a navigation effect.
 */
package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.account.ProfileNotFoundException
import app.account.UserRepository
import app.analytics2.AnalyticsEvent
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse as AuthResponse
import kotlinx.coroutines.flow.flow
import app.flow2.TokenManager
import app.account2.KeycloakAuthRequests as ViewHolderTask
import app.mvi.UiEffect
import app.result.rethrowIfCancelled
import app.session.SessionManager
import app.remoteconfig.FeatureFlagManager
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class LoginViewModel2(
    val analytics: AnalyticsTracker,
    val sessionManager: SessionManager,
    val featureFlagManager: FeatureFlagManager,
    val sessionStore: ViewHolderTask,
    val authorizationRepository: TokenManager,
    val userRepository: UserRepository
) : ViewModelBase<LoginState, AppAuthStep, UiEffect>() {

    /**
     * Loading flag. startKeycloakLogin sets it to true, and each failure branch below sets it back
     * to false.
     */
    val mutableState = MutableStateFlow(false)

    /**
     * The flag is read once each time the upstream starts. Until the first combined value arrives,
     * subscribers see Default with loading false. WhileSubscribed stops the upstream when the last
     * subscriber leaves, so a later subscriber reads the flag again.
     */
    override val state: StateFlow<LoginState> = combine(
        flow { emit(if (featureFlagManager.isEnabled("is_keycloak_enabled")) OnboardingStartLoginType.Keycloak else OnboardingStartLoginType.Default) },
        mutableState,
        StartLoginStateFactory.instance
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        OnboardingStartState(OnboardingStartLoginType.Default, false)
    )

    /**
     * LoginStep and RegisterStep differ only in their analytics event and in the effect emitted
     * when Keycloak is off.
     */
    override suspend fun handleAction(event: AppAuthStep) {
        when (event) {
            LoginStep -> {
                analytics.track(AnalyticsEvent.MiniGameSectionViewed)
                // The flag is read again here, at action time, so the action follows its current
                // value even if state still shows an older login type.
                if (featureFlagManager.isEnabled("is_keycloak_enabled")) {
                    startKeycloakLogin()
                } else {
                    emitEffect(LoginEffect)
                }
            }
            RegisterStep -> {
                analytics.track(AnalyticsEvent.AccountsFormViewed)
                if (featureFlagManager.isEnabled("is_keycloak_enabled")) {
                    startKeycloakLogin()
                } else {
                    emitEffect(RegisterEffect)
                }
            }
            is Authorize -> {
                loginWithThirdParty(event.authData, event.ssoProvider)
            }
            is AppAuthCompletedResult -> {
                // An exception wins over a response; neither of them is a failure as well
                val result = event.exception?.let { Result.failure<AuthResponse>(it) }
                    ?: event.response?.let { Result.success(it) }
                    ?: Result.failure(AuthorizationResponseNullException.NULL_RESPONSE_ERROR)

                // Success passes the response to authorize, which handles loading and errors
                // itself. onFailure runs only for the exception or for a missing response.
                result
                    .onSuccess { authorize(it) }
                    .onFailure {
                        mutableState.value = false
                        // A user cancel is detected by equality with the library constant. It
                        // clears loading but shows no error.
                        if (it != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
                            emitEffect(AuthErrorResult(it))
                        }
                    }
            }
        }
    }

    private suspend fun loginWithThirdParty(authData: AuthData, thirdParty: ThirdParty) {
        sessionManager.process(Input(thirdParty, authData))
            .onSuccess {
                // The when is an exhaustive expression over the outcome types. The sign-up branch
                // uses this method's own thirdParty and authData, while the other branches take
                // them from the outcome.
                emitEffect(
                    when (it) {
                        is IncompleteProfile -> GoToCompleteProfile(it.thirdParty, it.authData)
                        is NewAccount, is UnverifiedAccount -> GoToSignUp(thirdParty, authData)
                        is ExistingAccount -> GoToLinking(it.authData, it.provider)
                        LoggedIn -> LoginCompleted
                    }
                )
            }
            .onFailure { emitEffect(AuthErrorResult(it)) }
    }

    /**
     * Reached only after a successful token exchange. A missing profile leads to profile
     * completion with null provider and null auth data; any other failure becomes an error effect.
     */
    private suspend fun fetchAccount() {
        userRepository.loadUserSafely()
            .onSuccess { emitEffect(CompleteProfileDone) }
            .onFailure {
                mutableState.value = false
                emitEffect(
                    when (it) {
                        is ProfileNotFoundException -> GoToCompleteProfile(null, null)
                        else -> AuthErrorResult(it)
                    }
                )
            }
    }

    private suspend fun authorize(tokenData: AuthResponse) {

        // runCatching also catches coroutine cancellation. The result passes through
        // rethrowIfCancelled before either handler runs.
        runCatching { authorizationRepository.authorize(tokenData) }
            .also { it.rethrowIfCancelled() }
            .onFailure {
                mutableState.value = false
                emitEffect(AuthErrorResult(it))
            }
            .onSuccess {
                // Loading stays true through the account load; fetchAccount clears it on failure.
                fetchAccount()
            }
    }

    private suspend fun startKeycloakLogin() {
        // The flag is set before the request is built, so state shows loading while the AppAuth
        // effect goes out. It is cleared when a failed AppAuthCompletedResult arrives.
        mutableState.value = true
        sessionStore
            .createAuthRequest()
            .let { emitEffect(GoToAppAuth(it)) }
    }
}
