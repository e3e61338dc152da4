package app.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching also catches a coroutine's cancellation: this throws it on, so that a cancelled
 * job stops instead of reporting the cancellation as an error.
 */
fun <T> Result<T>.rethrowIfCancelled(): Result<T> {
    (exceptionOrNull() as? CancellationException)?.let { throw it }
    return this
}
