/*
 * Pairs a score type selection with an optional average score pair whose element types are
 * unchecked.
 */
package app.feature.stats

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import kotlin.Pair

data class AverageScoreHeader(
    val scoreType: ScoreTypeSelection,
    val averageScore: Pair<*, *>?
)
