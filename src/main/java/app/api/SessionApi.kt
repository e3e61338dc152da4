package app.api

import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.models.EmptyResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service for the signed-in session on the auth proxy.
 */
interface SessionApi {
    /**
     * Ends the session of the signed-in user on the server.
     */
    @POST("rpc/logout")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun logout(@Body body: EmptyRequest = EmptyRequest()): EmptyResponse
}
