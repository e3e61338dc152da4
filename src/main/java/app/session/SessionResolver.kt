package app.session

import app.flow2.TokenManager
import app.io.TokenStore
import app.remoteconfig.FeatureFlagManager
import app.result.rethrowIfCancelled
import login.AuthRepository

/**
 * The back end's session, which the GraphQL (apps BFF) client's NetworkInterceptor puts on each
 * request: with the sign-in server on (is_keycloak_enabled) and its tokens stored, the access token
 * of the stored AppAuth state, kept fresh by TokenManager; else the user token of the e-mail or
 * third-party sign-in (app.auth.KeycloakSessionResolver's fallback session). The clients now take the first commit's
 * KeycloakSessionResolver, its fuller form (which also moves an e-mail session to the sign-in server).
 */
class SessionResolver(
    private val featureFlagManager: FeatureFlagManager,
    private val tokenManager: TokenManager,
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
) {
    suspend fun resolveToken(): String? =
        if (featureFlagManager.isEnabled("is_keycloak_enabled") && authRepository.loadState()?.accessToken != null) {
            // A session that the server no longer renews is none (KeycloakSessionResolver's null session): the
            // request goes without it, and the back end refuses it.
            runCatching { tokenManager.refreshToken() }.rethrowIfCancelled().getOrNull()
        } else {
            tokenStore.currentToken()
        }
}
