/*
 * View action carrying a newly chosen ScoreTypeSelection; toString labels it UpdateScoreType.
 */
package app.feature.stats

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * Update the ScoreType.
 */
data class UpdateScoreTypeAction(
    val scoreType: ScoreTypeSelection
) : ViewAction {
    override fun toString(): String = "UpdateScoreType(scoreType=$scoreType)"
}
