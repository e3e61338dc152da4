/*
 * Summary figures for tee shots: shot count, performance handicap, distances as text with an
 * optional unit, and hit counts and percentages.
 */
package app.gamedetails

import units.MeasureUnit

data class TeeShots(
    val numberOfShots: Int,
    override val performanceHcp: Double,
    val avgDistance: Pair<String, MeasureUnit?>,
    val longestShot: Pair<String, MeasureUnit?>,
    val targetSize: Pair<String, MeasureUnit?>,
    val hitsUnit: HitsUnit,
    val targetsHit: TeeShotsHits2,
    val percentageHits: TeeShotsHits2,
) : SummaryStats
