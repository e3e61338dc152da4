/*
 * Event details action asking to open the given external event link.
 */
package app.eventdetail

data class GoToExternalEventLink(
    val link: String
) : EventDetailsAction
