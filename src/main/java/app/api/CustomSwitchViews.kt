package app.api

import app.errors.EventException
import app.event.create.ApproachChallenge
import app.event.create.ClosestToPin
import app.event.create.LongDriveMode
import app.event.create.TaldaBex
import app.type.HoleSet
import app.event2.EventMapper
import app.graphql.CreateEventMutation
import app.graphql.EndPrivateEventMutation
import app.graphql.EventParticipantsQuery
import app.event3.EventParticipant
import org.threeten.bp.ZoneOffset
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import golf.config.ApproachShotChallengeConfigurationInput
import golf.config.ClosestToPinConfigurationInput
import golf.config.GameConfigurationInput
import golf.config.LongDriveConfigurationInput
import golf.config.TaldaBexConfigurationInput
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
 * return an event, as an EventException). Private events are created and ended through the GraphQL
 * API ([apollo]).
 */
class CustomSwitchViews(private val eventApi: EventApi, private val apollo: ApolloClient) {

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
     * Creates the private event (GraphQL CreateEvent) with its game setup: closest to the pin on its
     * hole, an approach challenge on its course, virtual golf on its course, holes and tee, or a
     * long drive; another mode fails, as a refused creation does.
     */
    suspend fun createEvent(event: CreateEvent): RangeEvent2 {
        val configuration = when (val setup = event.configuration) {
            is ClosestToPin -> GameConfigurationInput(Optional.presentIfNotNull(setup.virtualHole?.let { ClosestToPinConfigurationInput(it.id) }),
                Optional.Absent, Optional.Absent, Optional.Absent)
            is ApproachChallenge -> GameConfigurationInput(Optional.Absent,
                Optional.presentIfNotNull(setup.approachChallengeCourse?.let { ApproachShotChallengeConfigurationInput(it.id) }),
                Optional.Absent, Optional.Absent)
            is TaldaBex -> GameConfigurationInput(Optional.Absent, Optional.Absent,
                Optional.presentIfNotNull(setup.taldaBexCourse?.course?.let { TaldaBexConfigurationInput(it.courseId, HoleSet.valueOf(it.holeType.name), it.teeId) }),
                Optional.Absent)
            is LongDriveMode -> GameConfigurationInput(Optional.Absent, Optional.Absent, Optional.Absent, Optional.Present(LongDriveConfigurationInput()))
            else -> throw EventException("No private event for ${setup.gameMode}")
        }
        val mutation = CreateEventMutation(event.name, Optional.presentIfNotNull(event.description), Optional.Present(configuration),
            Optional.presentIfNotNull(event.startTime?.toInstant()), Optional.presentIfNotNull(event.endTime?.toInstant()))
        return graphEvent { apollo.mutation(mutation).execute().dataAssertNoErrors.createPrivateEvent?.userEventFragment }
    }

    /** Ends the user's private event (GraphQL EndPrivateEvent): the event as it is once ended. */
    suspend fun endPrivateEvent(eventId: String): RangeEvent2 =
        graphEvent { apollo.mutation(EndPrivateEventMutation(eventId)).execute().dataAssertNoErrors.endPrivateEvent?.userEventFragment }

    /**
     * The event's participants (GraphQL EventParticipants), in the back end's order, each with the
     * time they joined; a player who has not joined is none. An unknown event fails.
     */
    suspend fun fetchParticipants(eventId: String): Result<List<EventParticipant>> = runCatching {
        val event = apollo.query(EventParticipantsQuery(eventId)).execute().dataAssertNoErrors.event
            ?: throw EventException("No event $eventId")
        event.participants.orEmpty().mapNotNull { p ->
            p.userParticipation.joined?.let { EventParticipant(p.userId, p.profileName, it.atOffset(ZoneOffset.UTC)) }
        }
    }

    /** The event a GraphQL operation answers with; a failure, or no event, is an EventException. */
    private suspend fun graphEvent(call: suspend () -> app.event.UserEventFragment?): RangeEvent2 {
        val fragment = try {
            call()
        } catch (e: Exception) {
            throw EventException(e.message, e)
        }
        return fragment?.let { EventMapper().toEvent(it) } ?: throw EventException("No event")
    }
}
