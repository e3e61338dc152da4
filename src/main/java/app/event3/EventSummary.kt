/*
 * Holds only an event's id and its status.
 */
package app.event3

data class EventSummary(
    val id: String,
    val status: EventStatus
)
