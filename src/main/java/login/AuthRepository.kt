package login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.io.TokenStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

/**
 * The stored sign-in session: the serialized AppAuth state that sign-in keeps under "authState".
 * It is also the token store of the Keycloak sign-in (app.flow2.TokenManager).
 */
class AuthRepository(private val store: DataStore<Preferences>, private val userTokens: TokenStore) {

    /**
     * A session is present when the stored AppAuth state holds tokens (the state that the server's
     * discovery stores before a sign-in holds none), or the user token of the e-mail (or
     * third-party) sign-in is stored: the session the app falls back on without Keycloak
     * (app.auth.KeycloakSessionResolver), which app.auth.KeycloakRepository.refreshSession exchanges.
     */
    suspend fun isLoggedIn(): Boolean = holdsTokens() || userTokens.currentToken() != null

    /** Whether the stored AppAuth state holds tokens: a session of the sign-in server. */
    suspend fun holdsTokens(): Boolean = loadState()?.let { it.isAuthorized || it.refreshToken != null } == true

    /** The AppAuth state last read or stored. */
    var state: AuthState? = null

    /** Stores each state it is given (a token refresh hands the refreshed state here). */
    val bridge = FlowCollector<AuthState> { saveState(it) }

    /** The stored session, serialized; null when none is stored. */
    suspend fun loadSession(): String? = store.data.first()[AUTH_STATE]

    suspend fun loadState(): AuthState? = loadSession()?.let { AuthState.jsonDeserialize(it) }?.also { state = it }

    /** The identity provider's endpoints as the stored state holds them. */
    suspend fun loadConfig(): AuthorizationServiceConfiguration? = loadState()?.authorizationServiceConfiguration

    suspend fun saveAuthResponse(response: AuthorizationResponse) {
        saveState((state ?: loadState())?.apply { update(response, null) } ?: AuthState(response, null))
    }

    suspend fun saveTokenResponse(response: TokenResponse) {
        saveState((state ?: loadState() ?: AuthState()).apply { update(response, null) })
    }

    /** Forgets the stored session, the AppAuth state and the user token (the log-out's end). */
    suspend fun clear() {
        state = null
        store.edit { it.remove(AUTH_STATE) }
        userTokens.clearUserToken()
    }

    private suspend fun saveState(authState: AuthState) {
        state = authState
        store.edit { it[AUTH_STATE] = authState.jsonSerializeString() }
    }

    companion object {
        val AUTH_STATE = stringPreferencesKey("authState")
    }
}
