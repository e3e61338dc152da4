/*
 * Range-details effect that carries a Throwable from a failed operation.
 */
package app.map.leaderboard

data class SetHomeRangeError(
    val error: Throwable
) : RangeDetailsEffect
