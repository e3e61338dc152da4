/*
 * Wraps AppAuth's callback-based calls in suspend functions using suspendCoroutine, and keeps the
 * results in tokenStore. authorize stores the authorization response, exchanges it for tokens and
 * stores the token response. refreshToken and discoverConfig both set tokenStore.state and emit it
 * on tokenStore.bridge. discoverConfig returns the configuration from loadConfig when there is
 * one, and otherwise fetches the server's discovery document.
 */
package app.flow2

import android.net.Uri
import app.config.ServerUrlProvider
import app.config.sync.AppModuleHolder
import net.openid.appauth.AuthorizationService as GenericViewHolder
import login.AuthRepository as ItemViewHolder
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TokenManager {

    private val authServices: GenericViewHolder

    private val tokenStore: ItemViewHolder

    constructor(authServices: GenericViewHolder, tokenStore: ItemViewHolder) {
        this.authServices = authServices
        this.tokenStore = tokenStore
    }

    /**
     * Saves the authorization response before the exchange, so it is stored even if the token
     * request fails. A failure is rethrown here from the suspension point.
     */
    public suspend fun authorize(response: AuthorizationResponse) {
        tokenStore.saveAuthResponse(response)
        val request = response.createTokenExchangeRequest()
        val tokenResponse: TokenResponse = suspendCoroutine { cont ->
            val callback = AuthorizationService.TokenResponseCallback { r, e -> if (r != null) cont.resume(r) else cont.resumeWithException(e!!) }
            val any = authServices
            (any as AuthorizationService).performTokenRequest(request, callback)
        }
        tokenStore.saveTokenResponse(tokenResponse)
    }

    public suspend fun refreshToken(): String? {
        // Returns null without any network call when there is no session or no saved state. The
        // session value itself is not used.
        tokenStore.loadSession() ?: return null
        var state = tokenStore.loadState() ?: return null
        state = performRefresh(state)
        tokenStore.state = state
        tokenStore.bridge.emit(state)
        return state.accessToken
    }

    /**
     * Resumes with the same AuthState instance it was given once the callback runs, and throws any
     * error the callback reports.
     */
    private suspend fun performRefresh(state: AuthState): AuthState {
        return suspendCoroutine { cont ->
            val any = authServices
            // Requests new tokens only when the access token is missing or expires within a minute
            state.performActionWithFreshTokens(any as AuthorizationService) { _, _, e -> if (e != null) cont.resumeWithException(e) else cont.resume(state) }
        }
    }

    public suspend fun discoverConfig(): AuthorizationServiceConfiguration {
        val cached = tokenStore.loadConfig()
        if (cached != null) {
            return cached
        }
        val config = suspendCoroutine<AuthorizationServiceConfiguration> { cont ->
            var uri = Uri.parse(ServerUrlProvider(AppModuleHolder.app).authUrl + "realms/main")
            val builder = uri.buildUpon()
            val builder2 = builder.appendPath(".well-known")
            val builder3 = builder2.appendPath("openid-configuration")
            uri = builder3.build()
            val callback = AuthorizationServiceConfiguration.RetrieveConfigurationCallback { serviceConfig, ex ->
                if (ex != null) {
                    cont.resumeWithException(ex)
                } else {
                    cont.resume(serviceConfig!!)
                }
            }
            AuthorizationServiceConfiguration.fetchFromUrl(uri, callback)
        }
        // Only the fetched path builds a new state and emits it. A cached config returns early and
        // leaves tokenStore.state untouched.
        val state = AuthState(config)
        tokenStore.state = state
        tokenStore.bridge.emit(state)
        return config
    }
}
