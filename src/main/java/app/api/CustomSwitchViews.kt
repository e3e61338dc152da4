package app.api

import app.errors.EventException
import app.event2.EventApi
import app.event3.CreateEvent
import app.event3.RangeEvent2
import app.ui5.toDomainEvent
import app.wifi.RequestHelpers.Companion.callRpc
import com.dralatia.library.feature.event.data.api.models.EventResult
import com.dralatia.library.feature.event.data.api.models.GetEventRequest
import com.dralatia.library.feature.event.data.api.models.GetEventScoresRequest
import com.dralatia.library.feature.event.data.api.models.GetRangeEventsRequest
import com.dralatia.library.feature.event.data.api.models.RangeEventsResult
import com.dralatia.library.feature.event.data.api.models.UpdateEventRegistrationRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult

/**
 * The event service that EventRepository calls, over the REST EventApi: each call goes through
 * callRpc, so a failed request or an RPC error comes back as a failed Result (or, for the calls that
 * return an event, as an EventException).
 */
class CustomSwitchViews(private val eventApi: EventApi) {

    suspend fun fetchRangeEvents(rangeId: String): Result<RangeEventsResult> =
        // callRpc fails on an empty result, so the value is never null here.
        callRpc<RangeEventsResult?> { eventApi.getRangeEvents(GetRangeEventsRequest(rangeId)) }.map { it!! }

    suspend fun fetchEvent(eventId: String): RangeEvent2 {
        val result = callRpc<EventResult?> { eventApi.getEvent(GetEventRequest(eventId)) }
        val event = result.getOrElse { throw EventException(it.message, it) }?.event
            ?: throw EventException("No event $eventId")
        return event.toDomainEvent()
    }

    suspend fun fetchScores(eventId: String, categoryId: String): Result<GetScoresResult> =
        callRpc { eventApi.getEventScores(GetEventScoresRequest(eventId, categoryId)) }

    /** Registers the user for the event. */
    suspend fun fetchParticipant(eventId: String): Result<Unit> =
        callRpc { eventApi.setParticipant(UpdateEventRegistrationRequest(eventId, true)) }.map { }

    /** Cancels the user's registration for the event. */
    suspend fun deleteParticipant(eventId: String): Result<Unit> =
        callRpc { eventApi.setParticipant(UpdateEventRegistrationRequest(eventId, false)) }.map { }

    /**
     * A private event is created through the GraphQL CreateEvent operation, which is not in the
     * build (app/graphql/CreateEventMutation.kt is kept out) and not served by the stand-in back end.
     */
    suspend fun createEvent(event: CreateEvent): RangeEvent2 =
        throw EventException("CreateEvent is not available: ${event.name}")
}
