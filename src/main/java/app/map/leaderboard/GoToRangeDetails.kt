/*
 * Leaderboard command carrying a range together with an optional, nullable location.
 */
package app.map.leaderboard

import app.model.Range
import com.google.android.gms.maps.model.LatLng

data class GoToRangeDetails(
    val range: Range,
    val location: LatLng?
) : LeaderboardCommand
