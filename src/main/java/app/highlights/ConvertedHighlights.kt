package app.highlights

import app.dralatia.mappers.AngleMode
import com.dralatia.library.view.helpers.DistanceType
import duration.PlayTimeUnit

/** The player profile's highlights, each already in the player's units: longest shot, fastest ball and club speeds, shots, range visits, time at the range. */
data class ConvertedHighlights(
    val longestShot: Pair<Int, DistanceType>,
    val fastestBallSpeed: Pair<Int, AngleMode>,
    val fastestClubSpeed: Pair<Int, AngleMode>?,
    val totalShots: Int,
    val rangeVisits: Int,
    val timeAtRange: Pair<Int, PlayTimeUnit>,
)
