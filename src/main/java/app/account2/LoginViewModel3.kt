/*
 * Drives the welcome screen by turning click intents into navigation effects. The login, sign-up
 * and play-now clicks each record an analytics event and then emit their own effect. The Keycloak
 * login click only calls navigator.authenticate, with no tracking and no effect. State holds one
 * flag, which is the inverse of the is_keycloak_enabled feature flag.
 */
package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.analytics.ClickPlayNowEvent
import app.account2.WelcomeUserSync as ComponentHolder
import app.shots.flow.ViewModelBase
import app.remoteconfig.FeatureFlagManager
import app.mvi.Callback as LoginInput
import app.tracking.LoginScreenEvent
import app.account2.FeatureFlagHolder as TypedHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import account.CompleteProfileEffect as NavigateToLogin
import account.OpenMainNavigation as NavigateToSignUp
import account.OpenMainNavigationSuccess as NavigateToPlayNow
import app.account2.WelcomeEvent as LoginIntent
import app.account2.WelcomeFirstIntent as LoginClicked
import app.account2.WelcomeSecondIntent as SignUpClicked
import app.account2.WelcomeStartIntent as PlayNowClicked
import app.account2.WelcomeRetryIntent as KeycloakLoginClicked

class LoginViewModel3(
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: ComponentHolder,
    target: TypedHolder
) : ViewModelBase<WelcomeIdleState, LoginIntent, OnboardingNavigationEffect>() {

    /**
     * The flag is read once at construction, and flowOf emits only that single value, so later
     * flag changes never reach state. Eager sharing replaces the false placeholder soon after
     * construction: a false flag gives WelcomeIdleState(true). The cast throws ClassCastException
     * if the held target is not a FeatureFlagManager.
     */
    override val state: StateFlow<WelcomeIdleState> =
        flowOf((target.target as FeatureFlagManager).getBoolean("is_keycloak_enabled"))
            .map { keycloakEnabled -> WelcomeIdleState(!keycloakEnabled) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, WelcomeIdleState(false))

    /**
     * Throws ClassCastException for any input that is not a LoginIntent.
     */
    suspend fun dispatch(input: LoginInput) = handleAction(input as LoginIntent)

    override suspend fun handleAction(action: LoginIntent) {
        when (action) {
            LoginClicked -> {
                analyticsTracker.track(LoginScreenEvent(21))
                emitEffect(NavigateToLogin)
            }
            SignUpClicked -> {
                analyticsTracker.track(LoginScreenEvent(19))
                emitEffect(NavigateToSignUp)
            }
            PlayNowClicked -> {
                analyticsTracker.track(ClickPlayNowEvent(true))
                emitEffect(NavigateToPlayNow)
            }
            KeycloakLoginClicked -> {
                navigator.authenticate()
            }
        }
    }
}
