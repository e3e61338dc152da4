/*
 * Saves a location as the last known location on the listener's data source.
 */
package app.map.leaderboard

import com.google.android.gms.maps.model.LatLng

class UpdateLocationCoroutine(
  private val listener: HomeRangeViewModel
) {
  suspend operator fun invoke(location: LatLng) {
    // Skips the write when the location equals the one already stored.
    if (location != listener.rangeDataSource.getLastKnownLocation()) {
      listener.rangeDataSource.saveLastKnownLocation(location)
    }
  }
}
