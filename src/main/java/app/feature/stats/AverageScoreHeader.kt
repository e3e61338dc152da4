package app.feature.stats

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import rg.l

/**
 * averageScore is nullable, so readers must handle its absence.
 */
data class AverageScoreHeader(
    val scoreType: ScoreTypeSelection,
    val averageScore: l?
)
