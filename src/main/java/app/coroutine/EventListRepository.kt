/*
 * Turns range event responses into display rows for two lists: an explore list and the user's own
 * events. loadEventList is the entry point: it needs a successful club fetch, then loads the
 * stored range and the events, and builds EventsListData through loadEventsList only if both
 * succeed. Both row builders take each event's club name from getRangeLabel and its date from
 * dayFormatter, and differ only in which events they keep and in what order.
 */
package app.coroutine

import app.common.hasUserJoined
import app.model.Range as ClubItem
import app.course.UserClubRepository
import app.dashboard.EventListItem
import app.data.EventRepository
import app.event3.EventStatus
import app.event3.RangeEventLists as EventsResponse
import app.event3.RangeEvent2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class EventListRepository(val eventRepository: EventRepository, val rangeRepository: UserClubRepository, val dayFormatter: EventDayFormatter) {
    suspend fun buildEventItems(events: ArrayList<RangeEvent2>): List<EventListItem> {
        // Ended events are dropped and the rest are ordered by start, ascending.
        val items = events.asSequence()
            .filter { it.status != EventStatus.ENDED }
            .sortedBy { it.start }
            .toList()
            .map {
                val clubName = getRangeLabel(it.rangeId)
                val status = it.status
                val isOfficial = it.host != null
                val eventDate = dayFormatter.formatRange(it)
                EventListItem(it, status, isOfficial, it.name, eventDate, clubName, it.gameMode)
            }
        return items
    }

    suspend fun buildSortedEventItems(events: ArrayList<RangeEvent2>): List<EventListItem> {
        // Unlike buildEventItems, ended events are kept here. Joined events come first and each
        // group is sorted by start, so joined A (start 5), other B (start 1) and joined C (start
        // 2) become C, A, B.
        val (userEvents, otherEvents) = events.partition { it.hasUserJoined() }
        val combined = userEvents.sortedBy { it.start } + otherEvents.sortedBy { it.start }
        return combined.map {
            val clubName = getRangeLabel(it.rangeId)
            val status = it.status
            val isOfficial = it.host != null
            val eventDate = dayFormatter.formatRange(it)
            EventListItem(it, status, isOfficial, it.name, eventDate, clubName, it.gameMode)
        }
    }

    private suspend fun loadEventsList(eventsResponse: EventsResponse): EventsListData {
        val exploreEvents = ArrayList(eventsResponse.eventsByRange)
        val myEvents = ArrayList(eventsResponse.eventsByUser)
        val exploreList = buildEventItems(exploreEvents)
        val myEventsList = buildSortedEventItems(myEvents)
        return EventsListData(exploreList, myEventsList)
    }

    suspend fun getRangeLabel(rangeId: String): String {
        val range = rangeRepository.rangeLocalDataSource.getRangeById(rangeId)
        // A range missing from the local source gives an empty label, not an error.
        return range?.name ?: ""
    }

    private suspend fun loadRange(rangeId: String?): Result<ClubItem?> {
        // A missing id counts as success with no range, so the event list still loads without a
        // stored selection.
        return if (rangeId != null) {
            rangeRepository.fetchClubByGuid(rangeId)
        } else Result.success(null)
    }

    // Once the user's clubs are fetched, the stored range and the events are loaded in parallel.
    suspend fun loadEventList(): Result<EventListState> = coroutineScope {
        // A club fetch failure is returned before the range or event requests start.
        val clubs = rangeRepository.fetchUserClubs()
        val clubFailure = clubs.exceptionOrNull()
        if (clubFailure != null) {
            return@coroutineScope Result.failure(clubFailure)
        }
        val rangeRequest = async {
            val rangeId = eventRepository.preferencesHolder.preferences.getString("EVENT_RANGE_ID", null)
            loadRange(rangeId)
        }
        val eventsRequest = async { eventRepository.getRangeEvents() }
        // Both requests are awaited before either is checked, so if both fail, the range failure
        // is the one returned.
        val range = rangeRequest.await()
        val eventsResponse = eventsRequest.await()
        val rangeFailure = range.exceptionOrNull()
        if (rangeFailure != null) {
            return@coroutineScope Result.failure(rangeFailure)
        }
        val eventFailure = eventsResponse.exceptionOrNull()
        if (eventFailure != null) {
            return@coroutineScope Result.failure(eventFailure)
        }
        // These getOrThrow calls cannot throw, because both failures were returned above.
        val data = eventsResponse.getOrThrow()
        val selectedRange = range.getOrThrow()
        val list = loadEventsList(data)
        return@coroutineScope Result.success(EventListState(list, selectedRange))
    }
}
