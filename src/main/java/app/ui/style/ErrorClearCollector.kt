/*
 * Waits delayMillis, then offers false to the target producer.
 */
package app.ui.style

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ErrorClearCollector(
    private val delayMillis: Long,
    private val target: ProducerScope<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(
            delayMillis
        )
        // A cancelled run skips the send, and trySend never suspends; it fails instead if the
        // channel is already closed.
        if (scope.isActive)
            target.trySend(
                false
            )
    }
}
