/*
 * Intent value that carries a single event id.
 */
package app.velredex

data class SetConfiguration(val eventId: String) : VelreDexIntent
