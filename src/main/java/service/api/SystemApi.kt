/*
 * Declares Retrofit suspend endpoints that POST JSON-style request bodies to RPC paths under the
 * base URL. Each call adds a header asking the authentication interceptor to skip this request.
 */
package service.api

import com.dralatia.library.service.api.models.EmptyResponse
import com.dralatia.library.service.api.system.model.GetInitialDataRequest
import com.dralatia.library.service.api.system.model.GetInitialDataResponse
import com.dralatia.library.service.api.system.model.MinClientVersionRequest
import com.dralatia.library.service.api.system.model.MinClientVersionResponse
import com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** System RPC endpoints; all of them bypass request authentication. */
interface SystemApi {
    /**
     * The default argument lets callers omit the body, which sends a freshly constructed
     * MinClientVersionRequest.
     */
    @POST("rpc/getMinClientVersion")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip")
    suspend fun getMinClientVersion(@Body request: MinClientVersionRequest = MinClientVersionRequest()): MinClientVersionResponse

    @POST("rpc/getInitialData")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip")
    suspend fun getInitialData(@Body request: GetInitialDataRequest = GetInitialDataRequest()): GetInitialDataResponse

    /**
     * Unlike the other two calls, this one has no default body, so callers must build the request
     * themselves.
     */
    @POST("rpc/submitServiceTicket")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip")
    suspend fun submitServiceTicket(@Body request: SubmitServiceTicketRequest): EmptyResponse
}
