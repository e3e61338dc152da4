package data

import app.data.EventRepository
import app.event3.RangeEvent2
import app.eventjoin.findListedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import org.threeten.bp.OffsetDateTime

/**
 * Loads the event that the details screen shows, by its id: the event as the back end lists it
 * among the selected range's events and the user's own, again whenever its stored joined time
 * changes (a join or an unregistration on the pages it opens). A failed load is thrown, for the
 * screen to report. A deep link's event is loaded the same way.
 */
class EventLoader(
    private val hasDeepLink: Boolean,
    private val eventRepository: EventRepository,
    private val eventId: String,
) : suspend (FlowCollector<RangeEvent2?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RangeEvent2?>) {
        val event = eventRepository.findListedEvent(eventId).getOrThrow()
        collector.emitAll(eventRepository.preferencesHolder.observeUserJoined(eventId).map { joined ->
            event.copy(userJoined = joined?.let { OffsetDateTime.parse(it) })
        })
    }
}
