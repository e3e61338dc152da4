package util

import app.data.EventRepository
import app.event3.RangeEvent2
import app.eventjoin.findListedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The event [eventId] as the back end lists it (among the selected range's events and the user's own),
 * emitted once; a failed load is thrown into the flow.
 */
fun EventRepository.getEvent(eventId: String): Flow<RangeEvent2> = flow {
    emit(findListedEvent(eventId).getOrThrow())
}
