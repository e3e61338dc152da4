package app.event2

import app.course.LocationRouteService
import com.dralatia.library.service.api.location.model.GetDirectionsResponse
import com.google.android.gms.maps.model.LatLng

/**
 * The directions request that LocationRouteService.fetchRoutes hands to executeRequest: origin and
 * destination as "latitude,longitude", with the key that [getRoute] names.
 */
class ApiRequestContinuation(
    val service: LocationRouteService,
    val origin: LatLng,
    val destination: LatLng,
) {
    suspend operator fun invoke(): GetDirectionsResponse = service.api.getDirections(
        "${origin.latitude},${origin.longitude}",
        "${destination.latitude},${destination.longitude}",
        "YOUR_GOOGLE_MAPS_API_KEY"
    )
}
