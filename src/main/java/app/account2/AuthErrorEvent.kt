/*
 * Wraps a failure Throwable so it can be emitted as a NavigationEffect.
 */
package app.account2

internal data class AuthErrorEvent(val error: Throwable) : NavigationEffect {
  override fun toString() = "Error(error=$error)"
}
