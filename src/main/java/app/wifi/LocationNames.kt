package app.wifi

import app.account.UserRepository
import app.dashboard.RangeScanViewModel
import com.google.android.gms.maps.model.LatLng

/* What LocationResultCallback calls, under the names it gives them. */

/** The range list's view model's user repository (its dataRepository). */
fun RangeScanViewModel.getDataRepository(): UserRepository = dataRepository

/** The player's location found: kept as the last known one (where Home's range search starts from). */
fun UserRepository.updateLocation(location: LatLng) = saveLastKnownLocation(location)
