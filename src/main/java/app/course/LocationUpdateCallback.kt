/*
 * Receives location updates for one pending request, resumes its continuation with the first
 * accepted fix and unregisters itself. A fix with accuracy worse than 100 m is skipped while the
 * budget copied from the service is still above one.
 */
package app.course

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LocationUpdateCallback(private val routeService: LocationRouteService, private val continuation: CancellableContinuation<LatLng>) :
    LocationCallback() {

    /** This request's own budget, taken from the service when the request starts. */
    private var accuracyRetries = routeService.accuracyRetries

    override fun onLocationResult(locResult: LocationResult) {
        // Only the first location in each result batch is checked.
        val location = locResult.locations.first()

        // Skip inaccurate fixes while retries remain
        if (location.accuracy > 100.0f && accuracyRetries > 1) {
            accuracyRetries--
            return
        }

        // Updates are removed before resuming, so later deliveries cannot try to resume the same
        // continuation again.
        routeService.locationProviderClient.removeLocationUpdates(this)

        continuation.resume(LatLng(location.latitude, location.longitude))
    }


}
