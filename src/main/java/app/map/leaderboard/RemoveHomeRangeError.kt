package app.map.leaderboard

import com.google.android.gms.maps.model.LatLng

/**
 * A side effect to navigate the user to Google Maps at a location
 */
data class GoToGoogleMaps(
    val location: LatLng
) : RangeDetailsEffect
