/*
 * Carries a preformatted score string and an optional unit for one chart marker.
 */
package scorelabels

import units.ScoreUnit

data class ShotLineMarkerLabel(
    val score: String, 
    val unit: ScoreUnit?
)
