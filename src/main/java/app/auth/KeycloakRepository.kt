package app.auth

import api.TokenApi
import app.account2.KeycloakAuthRequests
import app.flow2.TokenManager
import app.io.TokenStore
import app.result.rethrowIfCancelled
import login.AuthRepository
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import retrofit2.HttpException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The Keycloak session of KeycloakSessionResolver (its keycloakRepository): the case of the R8-merged
 * app.tracer.AppHelper (kind 8: the token API, the AppAuth service and state, the sign-in request) taken in place.
 * The session is the stored AppAuth state's access token, kept fresh by TokenManager; a user still signed in by
 * e-mail (a user token, no Keycloak state) is moved to the sign-in server first (refreshSession).
 */
class KeycloakRepository(
    private val tokenApi: TokenApi,
    private val authService: AuthorizationService,
    private val requests: KeycloakAuthRequests,
    private val tokenManager: TokenManager,
    private val authRepository: AuthRepository,
    private val userTokens: TokenStore,
) {
    /** Null when there is none, or the server no longer renews it (the request goes without a session). */
    suspend fun getKeycloakSession(): KeycloakSession? = runCatching {
        if (!authRepository.holdsTokens() && userTokens.currentToken() != null) {
            refreshSession()
        }
        tokenManager.refreshToken()
    }.rethrowIfCancelled().getOrNull()

    /**
     * A 401 or 404 while fetching counts as having no refresh token. Any other error code is
     * rethrown. With no token, the stored user token is removed; with one, the exchange proceeds.
     */
    suspend fun refreshSession() {
        val refreshToken: String? = try {
            tokenApi.fetchRefreshToken()
        } catch (error: HttpException) {
            val code = error.code()
            if (code != 401 && code != 404) {
                throw error
            }
            null
        }
        if (refreshToken == null) {
            userTokens.clearUserToken()
            return
        }
        exchangeRefreshToken(refreshToken)
    }

    /**
     * Builds an authorization response from the configured request and hands it to the auth
     * manager. The token request is then built from that response's configuration together with
     * the refresh token.
     */
    suspend fun exchangeRefreshToken(refreshToken: String) {
        val request = requests.createAuthRequest()
        val response = AuthorizationResponse.Builder(request).setAuthorizationCode("TokenExchangeDummy").build()
        authRepository.saveAuthResponse(response)
        val tokenRequest = TokenRequest.Builder(response.request.configuration, request.clientId)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken(refreshToken).build()
        val tokenResponse: TokenResponse = suspendCoroutine { cont ->
            authService.performTokenRequest(tokenRequest) { r, e -> if (r != null) cont.resume(r) else cont.resumeWithException(e!!) }
        }
        authRepository.saveTokenResponse(tokenResponse)
    }
}
