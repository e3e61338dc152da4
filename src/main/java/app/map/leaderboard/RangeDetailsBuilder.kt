/*
 * Builds a Ready summary of one range for the leaderboard map. The user's position comes only from
 * a Permitted connection status. With a position, the owner supplies a route distance, and a
 * straight-line distance is computed in the user's distance unit. Without one, both stay null. A
 * missing address becomes an empty string.
 */
package app.map.leaderboard

import app.model.Range
import app.wifi.BaseMeasure
import app.wifi.Permitted
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.helpers.DistanceType
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

private const val DEGREES_TO_RADIANS = 0.017453292519943295

class RangeDetailsBuilder(private val owner: HomeRangeViewModel2) {

    suspend operator fun invoke(
        range: Range,
        wifiConnectionStatus: BaseMeasure,
        allowLocationRequests: Boolean,
        homeRangeId: Int
    ): Ready {
        // The range counts as the user's own only when its internalId equals homeRangeId.
        val isMyRange = range.internalId == homeRangeId

        val rangeLocation = LatLng(range.latitude, range.longitude)
        val currentLocation =
            (wifiConnectionStatus as? Permitted)?.latLng

        val routeDistance = currentLocation
            ?.let { owner.requestRouteDistance(it, rangeLocation) }

        val distanceFromCurrentLocation =
            currentLocation?.let {
                // Spherical law of cosines: acos gives the central angle in radians, and dividing
                // by DEGREES_TO_RADIANS turns it into degrees. For example, two points one degree
                // apart on a meridian give 111 km. When both points coincide, rounding can push
                // the acos argument just past 1, giving NaN, which toLong turns into 0.
                val deltaLongitude = it.longitude - range.longitude
                val currentLatitude = it.latitude * DEGREES_TO_RADIANS
                val rangeLatitude = range.latitude * DEGREES_TO_RADIANS
                // Great-circle distance in kilometres (111.198 km per degree of arc)
                var distance = (acos(
                    cos(deltaLongitude * DEGREES_TO_RADIANS) * (cos(rangeLatitude) * cos(currentLatitude)) +
                        sin(rangeLatitude) * sin(currentLatitude)
                ) / DEGREES_TO_RADIANS * 111.198).toLong()
                val settings = owner.rangeSession
                // Imperial units show miles
                distance = when (settings.getDistanceType()) {
                    // Kilometres are truncated before conversion. For example, 111 km becomes 68
                    // miles, and anything under 2 km becomes 0 miles.
                    DistanceType.YARDS_FEET_INCHES, DistanceType.YARDS -> (distance * 0.62134).toLong()
                    DistanceType.METRIC -> distance
                }
                RangeDistance(distance, settings.getDistanceType())
            }

        return Ready(
            range.name,
            range.getAddress() ?: "",
            distanceFromCurrentLocation,
            range.isPrivate,
            range.isLive,
            isMyRange,
            rangeLocation,
            routeDistance
        )
    }
}
