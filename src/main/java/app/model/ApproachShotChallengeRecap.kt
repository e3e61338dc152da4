/*
 * Holds an approach-shot challenge result and its course, with shared recap data.
 */
package app.model

data class ApproachShotChallengeRecap(
	override val recapData: RecapData,
	val result: Float,
	val course: String,
) : Recap()
