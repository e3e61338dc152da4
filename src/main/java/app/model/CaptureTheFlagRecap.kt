/*
 * Holds the points earned in a capture-the-flag recap, with shared recap data.
 */
package app.model

data class CaptureTheFlagRecap(
	override val recapData: RecapData,
	val points: Float
) : Recap()
