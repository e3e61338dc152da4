/*
 * Carries a ScoreType update; toString shares the UpdateScoreType label with
 * UpdateScoreTypeAction.
 */
package app.feature.stats

import app.dralatia.mappers.ScoreType

data class UpdateScoreTypeValue(
    val scoreType: ScoreType
) : UpdatePgaShowGameStatsAction {
    override fun toString(): String = "UpdateScoreType(scoreType=$scoreType)"
}
