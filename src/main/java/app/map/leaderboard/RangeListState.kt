package app.map.leaderboard

import app.account.UserRepository
import app.model.CountryFilter
import app.model.Range
import com.dralatia.library.view.helpers.DistanceType
import com.google.android.gms.maps.model.LatLng

/** HomeRangeViewModel's name for a range of the list (the ranges UserClubRepository syncs). */
typealias HomeRange = Range

/** A range with its distance from the user, in the user's units; null while the location is unknown. */
data class RangeWithDistances(val range: Range, val distances: Long?)

/**
 * The map of all ranges once loaded: the ranges (null before the first successful fetch), the
 * user's location, whether location may be used, the home range's id (-1 for none) and the
 * country filter.
 */
data class RangeListState(
    val ranges: List<RangeWithDistances>?,
    val currentLocation: LatLng?,
    val permissionGranted: Boolean,
    val homeRangeId: Int,
    val countryFilter: CountryFilter,
) : LeaderboardState

/**
 * How far [range] lies from [location], in the distance unit the user chose: metres, or yards for
 * the yard units.
 */
fun UserRepository.getRangeDistances(range: Range, location: LatLng): RangeDistance {
    val metres = FloatArray(1)
    android.location.Location.distanceBetween(location.latitude, location.longitude, range.latitude, range.longitude, metres)
    val type = getDistanceType()
    val distance = if (type == DistanceType.METRIC) metres[0].toDouble() else metres[0] * 1.0936133
    return RangeDistance(Math.round(distance), type)
}

/** HomeRangeViewModel's name for the distance of a RangeDistance. */
val RangeDistance.value: Long get() = distance
