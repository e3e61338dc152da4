/*
 * Recap holding the shared recap data, course, tee type, hole set and result.
 */
package app.model

data class TaldaBexRecap(
    override val recapData: RecapData,
    val course: String,
    val teeType: TeeType,
    val holeSet: Int,
    val result: Float
) : Recap()
