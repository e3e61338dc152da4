/*
 * One zensaDex entry, holding an id and nullable eventDetails.
 */
package app.graphql

data class PrivateEvent(val id: String, val eventDetails: EventDetails?)
