package store

import android.net.Uri
import login.AuthRepository
import net.openid.appauth.EndSessionRequest

/**
 * The stored sign-in session, as the sign-in server's end-session request: the server the user
 * signed in on, the session's id token and the app's own return address.
 */
class SessionStore(private val authRepository: AuthRepository) {

    suspend fun load(): EndSessionRequest {
        val state = checkNotNull(authRepository.loadState()) { "No stored session" }
        return EndSessionRequest.Builder(checkNotNull(state.authorizationServiceConfiguration))
            .setIdTokenHint(state.idToken)
            .setPostLogoutRedirectUri(Uri.parse("com.example.community.dev:/callback"))
            .build()
    }
}
