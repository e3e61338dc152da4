package app.account2

import android.net.Uri
import app.flow2.TokenManager
import java.util.Locale
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ResponseTypeValues

/**
 * The Keycloak sign-in request of the start screen: the case of the R8-merged
 * app.messaging.ViewHolderTask that LoginViewModel2 calls (SessionHelper.buildAuthorizationRequest,
 * on AppAuth's builder, which makes the state, nonce and S256 PKCE verifier itself).
 */
class KeycloakAuthRequests(private val tokenManager: TokenManager) {

    suspend fun createAuthRequest(): AuthorizationRequest = createAuthorizationRequestBuilder().build()

    /** The request's builder, for callers that add to it (the GDO page's view model: SessionHelper.createAuthorizationRequestBuilder). */
    suspend fun createAuthorizationRequestBuilder(): AuthorizationRequest.Builder =
        AuthorizationRequest.Builder(
            tokenManager.discoverConfig(),
            "CLIENT_ID_PLACEHOLDER",
            ResponseTypeValues.CODE,
            Uri.parse("com.example.community.dev:/callback"),
        )
            .setScope("openid profile offline_access")
            .setUiLocales(Locale.getDefault().toLanguageTag())
}
