/*
 * Wraps an AppAuth AuthorizationRequest as a GdoEffect for the consumer to handle.
 */
package app.account2

internal data class GoToAppAuth(val request: net.openid.appauth.AuthorizationRequest) : GdoEffect
