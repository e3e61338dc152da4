/*
 * Leaderboard command pairing a range with a distance type for display.
 */
package app.map.leaderboard

import app.model.Range
import com.dralatia.library.view.helpers.DistanceType

data class ShowRangeInfo(val range: Range, val distanceType: DistanceType) : LeaderboardCommand
