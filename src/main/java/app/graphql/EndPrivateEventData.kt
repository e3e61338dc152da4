package app.graphql

import m4.r_2

/**
 * Nullable, so a response without endPrivateEvent still maps.
 */
data class EndPrivateEventData(
    val endPrivateEvent: EndPrivateEvent?
) : r_2 {
    override fun toString(): String = "Data(endPrivateEvent=$endPrivateEvent)"
}
