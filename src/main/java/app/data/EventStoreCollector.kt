package app.data

import app.db.entities.EventEntity
import app.event3.RangeEvent2
import app.ui5.parseDateTime
import app.ui5.toApiEvent
import app.ui5.toDomainEvent
import com.dralatia.library.feature.event.data.api.models.RangeEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a cached [EventEntity] emission into a [RangeEvent2] and forwards it to [next].
 * When the cache holds no row, fetches the event from the network, stores it in the
 * cache and forwards it. Throws on fetch failure so the flow surfaces an error rather
 * than completing silently.
 *
 * [eventId] is captured at construction time and used in the null-cache fetch path.
 */
class EventStoreCollector(
    private val next: FlowCollector<RangeEvent2>,
    private val repository: EventRepository,
    private val eventId: String
) : FlowCollector<EventEntity?> {
    override suspend fun emit(value: EventEntity?) {
        // A cached row is mapped directly, with no network call.
        val apiEvent = if (value != null) {
            // Arguments are positional and must follow the RangeEvent2 constructor order.
            RangeEvent2(
                value.id,
                value.name,
                value.description,
                value.type,
                value.imageUrl,
                value.startDate?.let { parseDateTime(it) },
                value.endDate?.let { parseDateTime(it) },
                parseDateTime(value.createdAt),
                parseDateTime(value.updatedAt),
                value.gameMode,
                value.venueId,
                value.scoring,
                value.venueName,
                value.format,
                value.shotCount,
                value.attemptLimit,
                value.rules,
                value.prize,
                value.sponsorName,
                value.sponsorLogoUrl,
                value.bannerUrl,
                value.themeColor,
                value.termsUrl,
                value.rewards,
                Mi.u_2.t(value.timeZone),
                value.leaderboardCategories,
                value.ownerId
            )
        } else {
            val fetched = repository.service.fetchRangeEvent(eventId)
                .map(RangeEvent::toDomainEvent)
            // The event is stored only on success. A failure is rethrown below before anything
            // reaches next.
            fetched.onSuccess { repository.preferencesHolder.applyRangeEvent(it.toApiEvent()) }
            fetched.getOrThrow()
        }
        // Each cache emission gives exactly one downstream emission or an exception.
        next.emit(apiEvent)
    }
}
