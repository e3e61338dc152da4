package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.analytics.ClickPlayNowEvent
import app.core.ComponentHolder
import app.shots.flow.ViewModelBase
import app.flags.FeatureFlagManager
import app.mvi.Callback as LoginInput
import app.tracking.LoginScreenEvent
import holder.TypedHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Maps login-screen taps to analytics events and navigation effects. The Keycloak button goes
 * straight to navigator.authenticate().
 */
class LoginViewModel3(
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: ComponentHolder,
    target: TypedHolder
) : ViewModelBase() {

    /**
     * The flag is read once at construction and never updated afterwards. The cast throws if
     * target.target is not a FeatureFlagManager. The initial value of true holds only until the
     * one-value flow is collected.
     */
    private val state: StateFlow<ToggleSuccessLambda> =
        flowOf((target.target as FeatureFlagManager).getBoolean("is_keycloak_enabled"))
            .map { keycloakEnabled -> ToggleSuccessLambda(keycloakEnabled) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ToggleSuccessLambda(true))

    override fun getState(): StateFlow<ToggleSuccessLambda> = state

    /**
     * Any LoginInput other than a LoginIntent throws a ClassCastException here.
     */
    override suspend fun dispatch(input: LoginInput) = handleAction(input as LoginIntent)

    suspend fun handleAction(action: LoginIntent) {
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
            // This branch tracks no analytics event and emits no effect.
            KeycloakLoginClicked -> {
                navigator.authenticate()
            }
        }
    }
}
