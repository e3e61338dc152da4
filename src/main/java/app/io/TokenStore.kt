package app.io

import android.content.SharedPreferences

/**
 * The signed-in user's token as sign-in stores it (UserPrefs.saveUserWithToken), for the header
 * HeaderInterceptor adds to each request.
 */
class TokenStore(private val prefs: SharedPreferences) {

    /** Null while no user is signed in. */
    fun currentToken(): String? = prefs.getString("com.dralatia.community.userToken", null)

    /** The session that app.auth.KeycloakSessionResolver falls back on (its ConfigRepository): the user token. */
    fun getFallbackSession(): String? = currentToken()

    fun clearUserToken() = prefs.edit().remove("com.dralatia.community.userToken").commit()
}
