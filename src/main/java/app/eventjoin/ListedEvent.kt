package app.eventjoin

import app.data.EventRepository
import app.errors.EventException
import app.event3.RangeEvent2

/**
 * The event among the selected range's events and the user's own (the lists Home shows, which the
 * registration screens are reached from); a failure, or no such event, is a failed Result.
 */
suspend fun EventRepository.findListedEvent(eventId: String): Result<RangeEvent2> =
    getRangeEvents().mapCatching { lists ->
        (lists.eventsByUser + lists.eventsByRange).firstOrNull { it.id == eventId }
            ?: throw EventException("No event $eventId")
    }
