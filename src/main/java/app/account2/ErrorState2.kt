/*
 * Wraps a thrown error as a welcome marker; toString prints it under the label Error.
 */
package app.account2

data class ErrorState2(val error: Throwable) : WelcomeMarker {
    override fun toString() = "Error(error=$error)"
}
