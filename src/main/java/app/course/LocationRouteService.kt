/*
 * Provides the device position and routes between two points. Location requests first check the
 * system location settings, then ask for high-accuracy updates and suspend until a
 * LocationUpdateCallback resumes with a fix. Cancelling that coroutine removes the updates through
 * a CallbackAction. Route fetching runs an API request, accepts only an OK status and decodes
 * every step's encoded polyline into coordinates, plus the first route's bounds.
 */
package app.course

import app.event2.ApiRequestContinuation
import app.model.Bounds
import app.model.DirectionData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.api.MapsApi
import com.dralatia.library.service.api.location.model.ApiRoute
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class LocationRouteService(val api: MapsApi, val settingsClient: SettingsClient, val locationProviderClient: FusedLocationProviderClient
) {

    /**
     * Each LocationUpdateCallback copies this and decrements its copy for each fix worse than
     * 100 m. Starting from 5, it skips at most four fixes and accepts the fifth.
     */
    var accuracyRetries = 5

    /**
     * Succeeds when the current settings can satisfy a single high-accuracy update. Any
     * ApiException becomes a failed Result, and status 8502 is also recorded to Crashlytics.
     */
    suspend fun checkLocationSettings2(): Result<Unit> {
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 500L
            fastestInterval = 500L
            numUpdates = 1
        }
        return try {
            settingsClient.checkLocationSettings(
                LocationSettingsRequest.Builder()
                    .setNeedBle(false)
                    .setAlwaysShow(true)
                    .addLocationRequest(request)
                    .build()
            ).await()
            Result.success(Unit)
        } catch (e: ApiException) {
            if (e.statusCode == 8502) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Result.failure(e)
        }
    }

    /**
     * A non-OK status becomes a RouteStatusException. Cancellation is rethrown rather than
     * wrapped, so the calling coroutine still stops.
     */
    suspend fun executeRequest(request: ApiRequestContinuation): Result<List<ApiRoute>> =
        runCatching { request.invoke() }.fold(
            onSuccess = { resp ->
                if (resp.status == "OK")
                    Result.success(resp.result)
                else
                    Result.failure(RouteStatusException("Invalid status ${resp.status}"))
            },
            onFailure = { e ->
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        )

    /**
     * Each leg becomes one list of points by joining its steps' decoded polylines, and the legs of
     * all routes are flattened together. Bounds come from the first route only, so an empty route
     * list makes first throw, and map rethrows that instead of returning a failure.
     */
    suspend fun fetchRoutes(origin: LatLng, destination: LatLng): Result<DirectionData> =
        executeRequest(ApiRequestContinuation(this@LocationRouteService, origin, destination)).map { routes ->
            val polylines = routes.flatMap { route ->
                route.legs.map { leg ->
                    leg.steps.flatMap { step ->
                        // Decode the encoded polyline format into coordinates
                        val encoded = step.polyline.points
                        // lat and lng carry over from point to point because each encoded pair is
                        // a delta from the previous point.
                        var index = 0
                        val len = encoded.length
                        var lat = 0
                        var lng = 0
                        buildList {
                            while (index < len) {
                                var shift = 0
                                var result = 0
                                do {
                                    // Each character minus 63 yields five value bits, with bit
                                    // 0x20 meaning another chunk follows. Chunks fill from the low
                                    // bits upward, so for example 'A' (65) gives b = 2 and a
                                    // result of 2.
                                    val b = encoded[index++].code - 0x3F
                                    result = result or ((b and 0x1f) shl shift)
                                    shift += 5
                                } while (b >= 0x20)
                                // The low bit marks the sign: a result of 2 gives 1, and a result
                                // of 3 gives inv(1) = -2.
                                val dlat = if ((result and 0x01) != 0) (result shr 1).inv() else result shr 1
                                lat += dlat
                                shift = 0
                                result = 0
                                do {
                                    val b = encoded[index++].code - 0x3F
                                    result = result or ((b and 0x1f) shl shift)
                                    shift += 5
                                } while (b >= 0x20)
                                val dlng = if ((result and 0x01) != 0) (result shr 1).inv() else result shr 1
                                lng += dlng
                                // Accumulated values are in units of 1e-5 degrees, so a lat of 1
                                // becomes 0.00001.
                                add(LatLng(lat / 1E5, lng / 1E5))
                            }
                        }
                    }
                }
            }
            val bounds = routes.first().bounds
            DirectionData(
                ArrayList(polylines),
                Bounds(LatLng(bounds.northeast.lat, bounds.northeast.lng), LatLng(bounds.southwest.lat, bounds.southwest.lng))
            )
        }

    /**
     * When the settings check fails, no updates are requested. Otherwise up to five updates are
     * requested, and the callback accepts one and unregisters itself.
     */
    suspend fun requestCurrentLocation(): Result<LatLng> =
        checkLocationSettings2().map {
            suspendCancellableCoroutine<LatLng> { continuation ->
                val request = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 500L
                    numUpdates = 5
                }
                val callback = LocationUpdateCallback(this@LocationRouteService, continuation)
                locationProviderClient.requestLocationUpdates(request, callback, null)
                // If the coroutine is cancelled before a fix is accepted, code 0 removes the
                // updates so the callback stops receiving them.
                continuation.invokeOnCancellation(CallbackAction(this@LocationRouteService, 0, callback))
            }
        }

}
