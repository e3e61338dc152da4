package app.assessment

import app.model.Insight

/**
 * The player's assessment result: when it was first taken, the assessment's best score and average
 * performance handicap (the back end's allTimeBestScore and avgPerformanceHcp), and its insights.
 */
data class AssessmentInformation(
    val date: String,
    val bestScore: Double,
    val avgPerformanceHcp: Double,
    val insights: List<Insight>
)

/** The stats screen's name for a saved assessment (StatsScreen's drawStatsContent). */
typealias AssessmentData = AssessmentInformation
