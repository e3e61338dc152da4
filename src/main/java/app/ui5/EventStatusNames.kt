package app.ui5

import app.event3.EventStatus

/** An event status under the name the back end gives it (parseEventStatus reads it back), for analytics. */
object EventStatusNames {
    fun nameOf(status: EventStatus): String = when (status) {
        EventStatus.UPCOMING -> "Upcoming"
        EventStatus.ONGOING -> "Ongoing"
        EventStatus.ENDED -> "Ended"
        EventStatus.CANCELED -> "Canceled"
    }
}
