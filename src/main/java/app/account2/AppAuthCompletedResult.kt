/*
 * Carries the AppAuth authorization response or exception as a RetryIntent; both fields are
 * nullable.
 */
package app.account2

internal data class AppAuthCompletedResult(
  val response: net.openid.appauth.AuthorizationResponse?,
  val exception: net.openid.appauth.AuthorizationException?,
) : RetryIntent {
  override fun toString() = "AppAuthCompleted(response=$response, exception=$exception)"
}
