package app.gamedetails

/**
 * Approach summary stats, with hits within 15 feet kept as a count and a percentage.
 */
data class Approach(
    val numberOfShots: Int,
    override val performanceHcp: Double,
    val avgFromPin: rg.l,
    val hitsWithin15Feet: Int,
    val hitsWithin15FeetPercentage: Int,
    val targetSize: rg.l,
    val hitsUnit: ServiceContainer,
    val targetsHit: ApproachHits2,
    val percentageHits: ApproachHits2,
) : SummaryStats
