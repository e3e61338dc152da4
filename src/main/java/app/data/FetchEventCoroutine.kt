package app.data

import app.event3.RangeEvent2
import app.ui5.toApiEvent
import app.ui5.toDomainEvent
import com.dralatia.library.feature.event.data.api.models.RangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the cached event, mapped by [EventStoreCollector], into [next]. When
 * [refreshRemote] is true the event is first fetched from the network and stored;
 * a failed fetch is thrown.
 */
suspend fun FetchEventCoroutine(
    refreshRemote: Boolean,
    repository: EventRepository,
    eventId: String,
    next: FlowCollector<RangeEvent2>
) {
    if (refreshRemote) {
        val fetched = repository.service.fetchRangeEvent(eventId)
            .map(RangeEvent::toDomainEvent)
        fetched.onSuccess { repository.preferencesHolder.applyRangeEvent(it.toApiEvent()) }
        // Throwing here returns before the cache is read, so a failed refresh emits nothing.
        fetched.exceptionOrNull()?.let { throw it }
    }
    val cached = repository.preferencesHolder.getSingleEventDatabase(eventId)
    // Each collection wraps the collector in a new EventStoreCollector, so cache misses fetch with
    // the same eventId.
    next.emitAll(object : Flow<RangeEvent2> {
        override suspend fun collect(collector: FlowCollector<RangeEvent2>) {
            cached.collect(EventStoreCollector(collector, repository, eventId))
        }
    })
}
