/*
 * Wraps a thrown error as a welcome result; toString prints it under the label Error.
 */
package app.account2

data class ErrorResult(val error: Throwable) : WelcomeResult {
    override fun toString() = "Error(error=$error)"
}
