package api

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Fetches the refresh token of the signed-in user. A user without one gets an HTTP 404.
 */
interface TokenApi {
    @GET("refresh-token")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun fetchRefreshToken(): String?
}
