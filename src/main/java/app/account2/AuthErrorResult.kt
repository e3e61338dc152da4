/*
 * Wraps a failure Throwable so it can be emitted as a GdoEffect.
 */
package app.account2

internal data class AuthErrorResult(val error: Throwable) : GdoEffect {
  override fun toString() = "Error(error=$error)"
}
