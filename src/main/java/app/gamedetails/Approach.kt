/*
 * Summary figures for approach shots: shot count, performance handicap, distances as text with an
 * optional unit, and hit counts and percentages.
 */
package app.gamedetails

import units.MeasureUnit

data class Approach(
    val numberOfShots: Int,
    override val performanceHcp: Double,
    val avgFromPin: Pair<String, MeasureUnit?>,
    val hitsWithin15Feet: Int,
    val hitsWithin15FeetPercentage: Int,
    val targetSize: Pair<String, MeasureUnit?>,
    val hitsUnit: HitsUnit,
    val targetsHit: ApproachHits2,
    val percentageHits: ApproachHits2,
) : SummaryStats
