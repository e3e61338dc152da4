package app.dashboard

import app.event3.EventStatus
import app.event3.RangeEvent2
import app.eventdetail.EventDay
import com.dralatia.library.enums.GameMode

/**
 * One event of Home's event lists, as EventListRepository builds it: the event, its status, whether
 * a host (an official organiser) runs it, its name, when it runs, the name of its range and its game
 * mode.
 */
data class EventListItem(
    val event: RangeEvent2,
    val status: EventStatus,
    val isOfficial: Boolean,
    val name: String,
    val eventDate: EventDay,
    val clubName: String,
    val gameMode: GameMode,
)
