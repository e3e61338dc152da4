/*
 * Tests LocationRouteService with a hand-written MapsApi that records each origin and destination
 * it is asked for and answers one route of one leg, whose steps carry the given polylines, under
 * the given status and fixed bounds. Two tests check how fetchRoutes turns that answer into
 * drawable points or into a failure. The third builds the service over device location classes and
 * drives LocationUpdateCallback by hand, checking that a second location request leaves a first
 * one still waiting for its last fix undisturbed.
 */
package app.course

import android.location.Location
import app.api.MapsApi
import app.data.locationOnAt
import com.dralatia.library.service.api.location.model.ApiBounds
import com.dralatia.library.service.api.location.model.ApiLatLng
import com.dralatia.library.service.api.location.model.ApiLeg
import com.dralatia.library.service.api.location.model.ApiPolyline
import com.dralatia.library.service.api.location.model.ApiRoute
import com.dralatia.library.service.api.location.model.ApiStep
import com.dralatia.library.service.api.location.model.GetDirectionsResponse
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import devicelocation.DeviceLocationClient
import devicelocation.DeviceLocationSettings
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Directions to a range: the route's encoded polylines become the points the map draws. */
@RunWith(RobolectricTestRunner::class)
class LocationRouteServiceTest {

    private fun service(status: String, vararg polylines: String): Pair<LocationRouteService, MutableList<String>> {
        // Each call appends origin and destination as "lat,lng" text, so the test also checks how
        // the request formats coordinates.
        val asked = mutableListOf<String>()
        val api = object : MapsApi {
            override suspend fun getDirections(origin: String, destination: String, key: String): GetDirectionsResponse {
                asked += "$origin -> $destination"
                // The first corner given is the one the service reports as northeastBound.
                val bounds = ApiBounds(ApiLatLng(43.3, -120.1), ApiLatLng(38.4, -126.5))
                val leg = ApiLeg(polylines.map { ApiStep(ApiPolyline(it)) })
                return GetDirectionsResponse(listOf(ApiRoute(listOf(leg), bounds)), status)
            }
        }
        val context = RuntimeEnvironment.getApplication()
        return LocationRouteService(
            api,
            LocationServices.getSettingsClient(context),
            LocationServices.getFusedLocationProviderClient(context)
        ) to asked
    }

    @Test
    fun routeStepsDecodeIntoOneLinePerLeg() = runBlocking {
        // Two steps of one leg: their points join into the leg's one line; each step decodes from
        // zero, so the second step's point is its own delta (2.552, -5.503).
        val (service, asked) = service("OK", "_p~iF~ps|U_ulLnnqC", "_mqNvxq`@")
        val data = service.fetchRoutes(LatLng(38.5, -120.2), LatLng(43.252, -126.453)).getOrThrow()

        assertEquals(listOf("38.5,-120.2 -> 43.252,-126.453"), asked)
        @Suppress("UNCHECKED_CAST")
        val lines = data.routes as List<List<LatLng>>
        assertEquals(1, lines.size)
        // The three expected points are compared pairwise within 1e-9, after their count, because
        // the decoded coordinates are computed doubles.
        val expected = listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(2.552, -5.503))
        assertEquals(expected.size, lines[0].size)
        expected.zip(lines[0]).forEach { (want, got) ->
            assertEquals(want.latitude, got.latitude, 1e-9)
            assertEquals(want.longitude, got.longitude, 1e-9)
        }
        assertEquals(LatLng(43.3, -120.1), data.bounds.northeastBound)
    }

    @Test
    fun statusOtherThanOkFails() = runBlocking {
        // No polylines at all: the status alone decides the failure.
        val (service, _) = service("ZERO_RESULTS")
        val error = service.fetchRoutes(LatLng(0.0, 0.0), LatLng(1.0, 1.0)).exceptionOrNull()
        // The failure comes back inside the Result rather than being thrown.
        assertTrue(error is RouteStatusException)
    }

    /**
     * A second location request that starts while the first is skipping rough fixes leaves the
     * first its own count: the first still takes its fifth and last fix.
     */
    @Test
    fun aSecondRequestLeavesTheFirstItsFifthFix() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        locationOnAt(context, 57.70, 11.97)
        val service = LocationRouteService(service("OK").first.api, DeviceLocationSettings(context), DeviceLocationClient(context))
        // An accuracy of 500 m makes the fix rough, so the callback skips it.
        val rough = LocationResult.create(listOf(Location("gps").apply { latitude = 57.70; longitude = 11.97; accuracy = 500f }))
        lateinit var first: LocationUpdateCallback
        // UNDISPATCHED runs the block up to its suspension at once, so first is set before the
        // loop below uses it.
        val found = async(start = CoroutineStart.UNDISPATCHED) { suspendCancellableCoroutine<LatLng> { first = LocationUpdateCallback(service, it) } }
        // Four rough fixes are skipped; the fifth, sent after the second request has started,
        // resumes found with these coordinates.
        repeat(4) { first.onLocationResult(rough) }
        val second = async(start = CoroutineStart.UNDISPATCHED) { service.requestCurrentLocation() }
        first.onLocationResult(rough)
        // The timeout turns a callback that never resumes into a null location and a failed
        // assertion instead of a hang.
        val location = withTimeoutOrNull(1000) { found.await() }
        // Both jobs are cancelled so runBlocking does not wait on the still-pending second
        // request.
        found.cancel()
        second.cancel()
        assertEquals(LatLng(57.70, 11.97), location)
    }
}
