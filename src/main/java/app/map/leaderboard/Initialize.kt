/*
 * Range-details action naming a range by id, with an optional location.
 */
package app.map.leaderboard

import com.google.android.gms.maps.model.LatLng

data class Initialize(
    val rangeId: String,
    val location: LatLng?,
) : RangeDetailsAction
