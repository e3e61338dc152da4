/*
 * Range-details effect that carries a Throwable from a failed operation.
 */
package app.map.leaderboard

data class GetDirectionsError(
    val error: Throwable
) : RangeDetailsEffect
