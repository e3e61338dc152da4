/*
 * Declares a Retrofit suspend endpoint that POSTs an empty body to token-exchange and decodes the
 * reply as a TokenExchangeResponse.
 */
package app.auth.api

import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.token.models.TokenExchangeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenExchangeApi {
    @POST("token-exchange")
    suspend fun tokenExchange(@Body request: EmptyRequest): TokenExchangeResponse
}
