/*
 * Wraps a Throwable as a range-details effect for the effect handler.
 */
package app.map.leaderboard

data class GetRangeError(
    val error: Throwable
) : RangeDetailsEffect
