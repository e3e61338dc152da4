package app.model

/**
 * Performance handicap and performance score are kept as two separate floats.
 */
data class PGAShowGameRecap(
    override val recapData: RecapData,
    val performanceHcp: Float,
    val performanceScore: Float
): Recap()
