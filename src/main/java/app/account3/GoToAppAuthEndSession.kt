/*
 * A link result asking the caller to launch this AppAuth end-session request.
 */
package app.account3

import net.openid.appauth.EndSessionRequest

data class GoToAppAuthEndSession(val request: EndSessionRequest) : LinkResultMarker
