/*
 * Range-details effect that wraps a Throwable so the screen can report it.
 */
package app.map.leaderboard

data class RemoveHomeRangeError(
    val error: Throwable
) : RangeDetailsEffect
