/*
 * Carries the AppAuth authorization outcome as an AuthIntent; either field may be null.
 */
package app.account2

internal data class AppAuthCompletedAction(
  val response: net.openid.appauth.AuthorizationResponse?,
  val exception: net.openid.appauth.AuthorizationException?,
) : AuthIntent {
  override fun toString() = "AppAuthCompleted(response=$response, exception=$exception)"
}
