/*
 * Interaction that carries an event name as its only value.
 */
package app.event.create

data class OnEventNameChange(val eventName: String) : CreateEventInteraction
