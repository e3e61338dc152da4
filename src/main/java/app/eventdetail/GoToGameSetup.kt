/*
 * Event details action asking for game setup of the event with this id.
 */
package app.eventdetail

data class GoToGameSetup(
    val eventId: String
) : EventDetailsAction
