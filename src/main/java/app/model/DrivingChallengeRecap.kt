/*
 * Holds a driving challenge result with its course and tee type, plus recap data.
 */
package app.model

data class DrivingChallengeRecap(
	override val recapData: RecapData,
	val result: Float,
	val course: String,
	val teeType: TeeType,
) : Recap()
