package app.contacts

import kotlinx.coroutines.flow.first

class DelayedBlockCoroutine(
    private val queue: SerialQueue,
    private val remoteCall: suspend () -> Any?,
    private val remoteCase: Long
) {
    suspend fun invoke(): Any? {
        // Wait for this block's turn before running it
        queue.currentTicket.first { it == remoteCase }
        val result = try {
            remoteCall()
        } finally {
            // Hands the turn to the next block once remoteCall has returned or thrown.
            queue.currentTicket.compareAndSet(remoteCase, remoteCase + 1)
        }
        return result
    }
}
