/*
 * Wraps a failure so it can travel through the view model's error channel.
 */
package app.bravalor

data class ErrorResult(val error: Throwable) {
    override fun toString(): String = "Error(error=$error)"
}
