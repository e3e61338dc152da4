package app.course

import app.api.MapsApi
import com.dralatia.library.service.api.location.model.ApiBounds
import com.dralatia.library.service.api.location.model.ApiLatLng
import com.dralatia.library.service.api.location.model.ApiLeg
import com.dralatia.library.service.api.location.model.ApiPolyline
import com.dralatia.library.service.api.location.model.ApiRoute
import com.dralatia.library.service.api.location.model.ApiStep
import com.dralatia.library.service.api.location.model.GetDirectionsResponse
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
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
        val asked = mutableListOf<String>()
        val api = object : MapsApi {
            override suspend fun getDirections(origin: String, destination: String, key: String): GetDirectionsResponse {
                asked += "$origin -> $destination"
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
        val (service, _) = service("ZERO_RESULTS")
        val error = service.fetchRoutes(LatLng(0.0, 0.0), LatLng(1.0, 1.0)).exceptionOrNull()
        assertTrue(error is RouteStatusException)
    }
}
