/*
 * Event details action asking to manage registration for the event with this id.
 */
package app.eventdetail

data class GoToManageRegistration(
    val eventId: String
) : EventDetailsAction
