/*
 * Range-details effect that carries a caught Throwable to the effect handler.
 */
package app.map.leaderboard

data class GetLocationError(
    val error: Throwable
) : RangeDetailsEffect
