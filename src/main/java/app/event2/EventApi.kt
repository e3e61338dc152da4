/*
 * Declares the event service calls for Retrofit. Each method POSTs its request body as JSON to an
 * rpc2 path relative to the Retrofit base URL, then suspends until the decoded response arrives.
 * getEventRequest and getRangeEventsRequest call getEvent and getRangeEvents through an
 * ApiServiceHolder.
 */
package app.event2

import com.dralatia.library.feature.event.data.api.models.EventResponse
import com.dralatia.library.feature.event.data.api.models.GetEventRequest
import com.dralatia.library.feature.event.data.api.models.GetEventScoresRequest
import com.dralatia.library.feature.event.data.api.models.GetRangeEventsRequest
import com.dralatia.library.feature.event.data.api.models.RangeEventsResponse
import com.dralatia.library.feature.event.data.api.models.UpdateEventRegistrationRequest
import com.dralatia.library.feature.event.data.api.models.UpdateEventRegistrationResponse
import com.dralatia.library.service.api.leaderboard.models.GetScoresResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventApi {
    /**
     * Retrofit adds this fixed header to the outgoing request, and all four methods carry the same
     * value.
     */
    @POST("rpc2/getEvent")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getEvent(
        @Body body: GetEventRequest
    ): EventResponse

    @POST("rpc2/setParticipant")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun setParticipant(
        @Body body: UpdateEventRegistrationRequest,
    ): UpdateEventRegistrationResponse

    /**
     * Scores come back as GetScoresResponse from the leaderboard models rather than as an event
     * model.
     */
    @POST("rpc2/getEventScores")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getEventScores(
        @Body body: GetEventScoresRequest
    ): GetScoresResponse

    @POST("rpc2/getRangeEvents")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getRangeEvents(@Body body: GetRangeEventsRequest): RangeEventsResponse
}
