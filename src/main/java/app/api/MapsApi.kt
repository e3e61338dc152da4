package app.api

import com.dralatia.library.service.api.location.model.GetDirectionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the Google Maps web services, on the maps base URL.
 */
interface MapsApi {
    /**
     * Routes from origin to destination, each given as "latitude,longitude". The response status
     * is "OK" when routes were found.
     */
    @GET("maps/api/directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): GetDirectionsResponse
}
