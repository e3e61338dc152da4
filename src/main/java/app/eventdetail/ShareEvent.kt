/*
 * Event details action asking to share the given event link.
 */
package app.eventdetail

data class ShareEvent(
    val link: String
) : EventDetailsAction
