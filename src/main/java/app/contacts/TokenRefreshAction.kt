package app.contacts

import app.tasks2.Token
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.FlowCollector

// Refreshes in a loop: after a success it waits until the token expires, after a failure it backs off
// with a doubling delay. A failure is emitted only when the id differs from the one of the last attempt.
class TokenRefreshAction(
    private val refresher: TokenRefresher,
    private val id: String,
    private val changeToken: UUID,
    private val lastRequestedId: Ref.ObjectRef<String?>,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        var retryDelay = TokenRefresher.INITIAL_RETRY_DELAY
        // The loop never exits by itself; it ends only through cancellation or an exception from
        // emit.
        while (true) {
            val result = refresher.refresh(id, changeToken)
            if (result.isSuccess) {
                collector.emit(result)
                // Clamped to zero, so an already expired token is refreshed at once.
                val untilExpiry = ((refresher.tokenHolder.current as Token).expiresAtMillis - System.currentTimeMillis())
                    .coerceAtLeast(0L)
                refresher.throttler.waitFor(untilExpiry.milliseconds)
                retryDelay = TokenRefresher.INITIAL_RETRY_DELAY
            } else {
                if (lastRequestedId.element != id) {
                    collector.emit(result)
                }
                refresher.throttler.waitFor(retryDelay)
                // With initial delay d, waits go d, 2d, 4d, … up to MAX_RETRY_DELAY. A success
                // resets them to d.
                retryDelay = (retryDelay * 2).coerceAtMost(TokenRefresher.MAX_RETRY_DELAY)
            }
            // Set after every attempt, so only the first failure for an id is emitted and later
            // consecutive failures stay silent.
            lastRequestedId.element = id
        }
    }
}
