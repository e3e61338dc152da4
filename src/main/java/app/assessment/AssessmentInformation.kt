package app.assessment

import app.model.Insight

/** The player's assessment result: when it was first taken, its handicap and points, and its insights. */
data class AssessmentInformation(
    val date: String,
    val performanceHandicap: Double,
    val points: Double,
    val insights: List<Insight>
)
