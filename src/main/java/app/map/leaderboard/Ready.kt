/*
 * Loaded range-details state holding display fields, flags and a location; distance and directions
 * may be null.
 */
package app.map.leaderboard

import app.model.DirectionData
import com.google.android.gms.maps.model.LatLng

data class Ready(
  val name: String,
  val address: String,
  val distance: RangeDistance?,
  val isPrivate: Boolean,
  val isLive: Boolean,
  val isHomeRange: Boolean,
  val location: LatLng,
  val directions: DirectionData?,
): RangeDetailsState
