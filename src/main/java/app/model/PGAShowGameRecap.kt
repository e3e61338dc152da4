/*
 * Recap holding the shared recap data plus a performance handicap and a performance score.
 */
package app.model

data class PgaShowGameRecap(
    override val recapData: RecapData,
    val performanceHcp: Float,
    val performanceScore: Float
): Recap()
