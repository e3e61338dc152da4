/*
 * Effect that carries the id of the event to show.
 */
package app.event.create

data class GoToEventDetails(val eventId: String) : CreateEventEffect
