/*
 * Recap holding the shared recap data plus one float result.
 */
package app.model

data class GoFishRecap(
    override val recapData: RecapData,
    val result: Float
) : Recap()
