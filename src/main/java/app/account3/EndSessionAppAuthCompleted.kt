/*
 * Pairs an AppAuth end-session response with an exception; either one may be null.
 */
package app.account3

import net.openid.appauth.AuthorizationException
import net.openid.appauth.EndSessionResponse

data class EndSessionAppAuthCompleted(
    val response: EndSessionResponse?,
    val exception: AuthorizationException?
) : ErrorMarker
