/*
 * Event details action asking to open the participant list for this event id.
 */
package app.eventdetail

data class GoToParticipantList(
    val eventId: String
) : EventDetailsAction
