/*
 * Leaderboard command carrying a map location and whether the move animates.
 */
package app.map.leaderboard

import com.google.android.gms.maps.model.LatLng

data class MoveMapToLocation(val location: LatLng, val animate: Boolean) : LeaderboardCommand
