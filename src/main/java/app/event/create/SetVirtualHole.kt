/*
 * Interaction carrying the id of the selected virtual hole.
 */
package app.event.create

data class SetVirtualHole(val holeId: String) : CreateEventInteraction
