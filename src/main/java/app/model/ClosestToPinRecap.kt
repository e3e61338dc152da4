/*
 * Holds a closest-to-pin result with its course, hole and target distance.
 */
package app.model

data class ClosestToPinRecap(
	override val recapData: RecapData,
	val course: String,
	val targetDistance: Double,
	val hole: Int,
	val result: Float
) : Recap()
