package data

import app.data.EventRepository
import app.event3.RangeEvent2
import app.eventjoin.findListedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Loads the event that the details screen shows, by its id: the event as the back end lists it
 * among the selected range's events and the user's own, again whenever its stored joined time is
 * set or cleared (a join or an unregistration on the pages it opens), so that its registration and
 * player count are the back end's. A failed load is thrown, for the screen to report. A deep link's
 * event is loaded the same way.
 */
class EventLoader(
    private val hasDeepLink: Boolean,
    private val eventRepository: EventRepository,
    private val eventId: String,
) : suspend (FlowCollector<RangeEvent2?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RangeEvent2?>) {
        collector.emitAll(eventRepository.preferencesHolder.observeUserJoined(eventId).map { it != null }.distinctUntilChanged().map {
            eventRepository.findListedEvent(eventId).getOrThrow()
        })
    }
}
