/*
 * One game's stats entry, built on StatsBase with 1; averageScore is an untyped pair or null.
 */
package app.feature.stats

import java.util.Date

data class GameSummary(
    val gameId: String,
    val timeStamp: Date,
    val rangeName: String?,
    val averageScore: Pair<*, *>?
) : StatsBase(1) {
    /**
     * Prints under the label Game, not GameSummary.
     */
    override fun toString(): String =
        "Game(gameId=$gameId, timeStamp=$timeStamp, rangeName=$rangeName, averageScore=$averageScore)"
}
