/*
 * Range-details effect that carries the old and new range names together.
 */
package app.map.leaderboard

data class ConfirmUpdateHomeRange(
    val oldRangeName: String,
    val newRangeName: String
) : RangeDetailsEffect
