/*
 * Event details action asking for the join flow of the event with this id.
 */
package app.eventdetail

data class GoToJoinEvent(
    val eventId: String
) : EventDetailsAction
