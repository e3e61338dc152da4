package app.state

import app.data.EventRepository
import app.event3.EventStatus

/**
 * Whether any event of the user's range or of the user is active (ongoing or upcoming): the
 * active-events case of the R8-merged app.core3.MultiTypeHolder (kind 13), taken in place.
 */
class AppStateStore(
    private val eventRepository: EventRepository,
    private val activeStatuses: Set<EventStatus> = setOf(EventStatus.ONGOING, EventStatus.UPCOMING),
) {
    suspend fun hasMatchingSubscription(): Boolean {
        val lists = eventRepository.getRangeEvents().getOrThrow()
        return (lists.eventsByRange + lists.eventsByUser).any { it.status in activeStatuses }
    }
}
