/*
 * Keeps local event data in step with a remote event service: each call goes to the service first,
 * and only a successful reply is saved through the local store. Throwing calls let the service's
 * exception escape before any save, and Result-returning calls hand back failures untouched.
 * Scores and the participant list are returned without being stored.
 */
package app.data

import android.content.SharedPreferences
import app.api.CustomSwitchViews
import androidx.room.CoroutinesRoom
import app.db.access.DaoProvider
import app.db.access.DatabaseTask
import app.errors.EventException
import app.event3.CreateEvent
import app.event3.EventScore
import app.event3.EventScoreList
import app.event3.RangeEvent2
import app.event3.RangeEventLists
import app.ui5.toApiEvent
import app.ui5.toDomainEvent

class EventRepository(
    val preferencesHolder: EventLocalStore,
    private val service: CustomSwitchViews,
) {
    @Throws(EventException::class)
    suspend fun applyEventRange(eventConfiguration: CreateEvent): RangeEvent2 {
        // The created event comes back in domain form; it is converted only for storage and is
        // returned unchanged.
        val event = service.createEvent(eventConfiguration)
        preferencesHolder.saveRangeEvent(event.toApiEvent())
        return event
    }

    @Throws(EventException::class)
    suspend fun notifyParticipant(eventRangeId: String) {
        // Fetches the event again by id and overwrites the stored copy; nothing else is sent or
        // returned.
        val event = service.fetchEvent(eventRangeId)
        preferencesHolder.saveRangeEvent(event.toApiEvent())
    }

    /**
     * A null displayName becomes an empty name. A null currentUserScore stays null.
     */
    suspend fun getScores(eventRangeId: String, participantId: String): Result<EventScoreList> {
        // Each score item and the optional user score are mapped field for field in the same way;
        // a failed fetch passes through map unchanged.
        return service.fetchScores(eventRangeId, participantId).map {
            EventScoreList(
                eventScores = ArrayList(it.items.map { score ->
                    EventScore(
                        score = score.scoreValue,
                        scoreCount = score.scoreCounter,
                        rank = score.rank,
                        name = score.displayName.orEmpty(),
                    )
                }),
                userScore = it.currentUserScore?.let { userScore ->
                    EventScore(
                        score = userScore.scoreValue,
                        scoreCount = userScore.scoreCounter,
                        rank = userScore.rank,
                        name = userScore.displayName.orEmpty(),
                    )
                },
            )
        }
    }

    suspend fun getRangeEvents(): Result<RangeEventLists> {
        // A missing id becomes an empty string, which is still sent to the service.
        val rangeId = (preferencesHolder.preferences as SharedPreferences).getString("EVENT_RANGE_ID", null) ?: ""
        return service.fetchRangeEvents(rangeId).map { rangeEvents ->
            val result = RangeEventLists(
                eventsByRange = rangeEvents.eventsByRange.map { it.toDomainEvent() },
                eventsByUser = rangeEvents.eventsByUser.map { it.toDomainEvent() },
            )
            // Stores all fetched events on the database dispatcher
            val dao = preferencesHolder.dao as DaoProvider
            // The true flag runs the task inside a Room transaction, and because execute suspends,
            // the result is returned only after storing finishes.
            CoroutinesRoom.execute(
                dao.database, true,
                DatabaseTask(dao, 1, (result.eventsByRange + result.eventsByUser).map { it.toApiEvent() }),
            )
            result
        }
    }

    suspend fun getParticipant(participantId: String): Result<Unit> {
        // The fetched value is dropped to Unit, and the participant id is saved with true only on
        // success.
        return service.fetchParticipant(participantId).map { }.onSuccess {
            preferencesHolder.saveParticipantId(participantId, true)
        }
    }

    /** Ends the user's private event and stores it as ended; a refusal throws EventException. */
    @Throws(EventException::class)
    suspend fun deleteEvent(eventId: String) {
        val event = service.endPrivateEvent(eventId)
        preferencesHolder.saveRangeEvent(event.toApiEvent())
    }

    suspend fun removeParticipant(participantId: String): Result<Unit> {
        // On success the id is saved with false; an exception thrown by that save is not caught by
        // map.
        return service.deleteParticipant(participantId).map {
            preferencesHolder.saveParticipantId(participantId, false)
        }
    }

    /** The event's participants from the event service (the participant list). */
    suspend fun getParticipants(eventId: String): Result<List<app.event3.EventParticipant>> = service.fetchParticipants(eventId)
}
