package app.gamedetails

/**
 * Tee summary stats; performanceHcp is the value SummaryStats requires.
 */
data class TeeShots(
    val numberOfShots: Int,
    override val performanceHcp: Double,
    val avgDistance: rg.l,
    val longestShot: rg.l,
    val targetSize: rg.l,
    val hitsUnit: ServiceContainer,
    val targetsHit: ButtonController,
    val percentageHits: ButtonController,
) : SummaryStats
