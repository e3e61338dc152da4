/*
 * Ends the user's session. StartSession marks loading, then, depending on a remote flag, either
 * logs out directly or first sends the stored AppAuth end-session request as an effect, and its
 * outcome is handled when an EndAppAuthCompleted intent arrives. The UI state joins the loading
 * flag with the loader's output. Results leave as effects: LogoutCompleted on success and
 * SessionError otherwise, with loading reset only on errors.
 */
package app.account3

import androidx.lifecycle.viewModelScope
import app.mvi.UiEffect
import errors.SessionException
import app.remoteconfig.FeatureFlagManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import loading.AppLoader
import app.shots.flow.ViewModelBase
import results.reportFailure
import session.SessionApi
import store.SessionStore
import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.events3.LogOutEvent

class SessionViewModel(
    val repository: UserRepository,
    val sessionApi: SessionApi,
    val tracker: AnalyticsTracker,
    val sessionStore: SessionStore,
    val featureFlagManager: FeatureFlagManager,
    loader: AppLoader,
    keycloakConfig: KeycloakConfig,
) : ViewModelBase<AppState, SessionIntent, UiEffect>() {

    /**
     * Read once at construction, so later flag changes do not update it.
     */
    val keycloakAccount: KeycloakAccountState =
        if (featureFlagManager.isEnabled("is_keycloak_enabled")) {
            KeycloakAccount(repository.userCache.currentEmail() ?: "")
        } else {
            NoKeycloakAccount
        }

    val loadingState = MutableStateFlow(false)
    /**
     * Each loading change restarts the loader flow and pairs its emissions with the new flag;
     * collection stops when nothing subscribes.
     */
    val uiState = loadingState
        .flatMapLatest { loading -> loader(Unit).map { AppState(loading, keycloakAccount, it) } }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            AppState(
                loading = false,
                keycloakAccount,
                // version name without its build suffix
                "10.4.1-656668".substringBefore("-"),
            )
        )

    override val state: StateFlow<AppState> get() {
        return uiState
    }

    override suspend fun handleAction(intent: SessionIntent) {
        when (intent) {
            StartSession -> startSession()

            is EndAppAuthCompleted -> handleEndSession(intent.response, intent.exception)
        }
    }

    suspend fun loadSession() {
        val request = sessionStore.load()
        sendEffect(GoToAppAuthEndSession(request))
    }

    suspend fun handleEndSession(tokens: net.openid.appauth.EndSessionResponse?, exception: net.openid.appauth.AuthorizationException?) {
        // An exception wins even if a response is present; a null response without an exception
        // also counts as an error.
        if (exception != null) {
            loadingState.emit(false)
            sendEffect(SessionError(exception))
        } else if (tokens != null) {
            endSession()
        } else {
            loadingState.emit(false)
            sendEffect(SessionError(SessionException("End session response is null", 18)))
        }
    }

    suspend fun startSession() {
        // The flag is read again here, so it may differ from keycloakAccount.
        loadingState.emit(true)

        if (!featureFlagManager.isEnabled("is_keycloak_enabled")) {
            endSession()
        } else {
            loadSession()
        }
    }

    suspend fun endSession() {
        // Any exception from logout, not only network ones, ends up as a SessionError.
        val result = runCatching { sessionApi.logout() }
        result.reportFailure()
        // On success loading is left true; only failure resets it.
        val effect: UiEffect = result.fold(
            onSuccess = {
                tracker.track(LogOutEvent.INSTANCE)
                LogoutCompleted
            },
            onFailure = {
                loadingState.emit(false)
                SessionError(it)
            }
        )
        sendEffect(effect)
    }
}
