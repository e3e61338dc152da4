/*
 * Suspends for a given wall-clock duration in chunks of at most 30 seconds, recomputing the time
 * left after each chunk.
 */
package app.contacts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

object Throttler {

    // Longest single delay, so the remaining time is re-checked at least this often
    @JvmField
    val maxDelayMillis: Long = 30.seconds.inWholeMilliseconds

    suspend fun waitFor(duration: Duration) {
        // Infinite, zero and negative durations return at once. Example: 75 seconds sleeps 30, 30,
        // then about 15.
        if (duration.isInfinite() || !duration.isPositive()) {
            return
        }
        val startTime = System.currentTimeMillis()
        var remaining = duration.inWholeMilliseconds - (System.currentTimeMillis() - startTime)
        while (remaining > 0L) {
            delay(remaining.coerceAtMost(maxDelayMillis).milliseconds)
            remaining = duration.inWholeMilliseconds - (System.currentTimeMillis() - startTime)
        }
    }
}
