/*
 * Holds an assessment's performance handicap, score and tee type, with shared recap data.
 */
package app.model

data class AssessmentRecap(
	override val recapData: RecapData,
	val performanceHcp: Float,
	val performanceScore: Float,
	val teeType: TeeType,
) : Recap()
