/*
 * Recap holding the shared recap data, a float result and an integer target distance.
 */
package app.model

data class PrecisionProRecap(
    override val recapData: RecapData,
    val result: Float,
    val targetDistance: Int
) : Recap()
