package data

import app.data.EventRepository
import app.event3.RangeEvent2
import app.eventjoin.findListedEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the event that the details screen shows, by its id, and emits it once: the event as the
 * back end lists it among the selected range's events and the user's own. A failed load is thrown,
 * for the screen to report. A deep link's event is loaded the same way.
 */
class EventLoader(
    private val hasDeepLink: Boolean,
    private val eventRepository: EventRepository,
    private val eventId: String,
) : suspend (FlowCollector<RangeEvent2?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RangeEvent2?>) {
        collector.emit(eventRepository.findListedEvent(eventId).getOrThrow())
    }
}
