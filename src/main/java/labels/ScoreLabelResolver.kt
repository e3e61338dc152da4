/*
 * Maps a score type to two string resources by comparing it with constants of PerformanceScoreType
 * and ScoreTypeDefaults. Both performance-handicap constants share one pair.
 */
package labels

import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import com.dralatia.library.R

/** The names a game score type is shown under: its toggle and column label, and the overview's subtitle. */
object ScoreLabelResolver {
    class ScoreLabels(val labelResId: Int, val subtitleResId: Int)

    /**
     * The when compares by equality, so any type not listed gets the generic score and
     * average-per-shot labels.
     */
    fun labelsFor(scoreType: ScoreType): ScoreLabels = when (scoreType) {
        PerformanceScoreType.ASSESSMENT_SCORE -> ScoreLabels(R.string.assessment_score, R.string.average_assessment_score)
        PerformanceScoreType.PERFORMANCE_HANDICAP, ScoreTypeDefaults.PERFORMANCE_HANDICAP ->
            ScoreLabels(R.string.performance_handicap, R.string.average_performance_handicap)
        ScoreTypeDefaults.TARGETS_HIT -> ScoreLabels(R.string.targets_hit, R.string.average_targets_hit)
        PerformanceScoreType.DISTANCE_TO_PIN -> ScoreLabels(R.string.distance_to_pin, R.string.closest_to_pin_distance)
        else -> ScoreLabels(R.string.score, R.string.average_per_shot)
    }
}
