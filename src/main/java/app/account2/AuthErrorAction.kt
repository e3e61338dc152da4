/*
 * Wraps a failure Throwable so it can be handled as a MenuState.
 */
package app.account2

internal data class AuthErrorAction(val error: Throwable) : MenuState {
  override fun toString() = "Error(error=$error)"
}
