/*
 * One event day given as separate date and time strings; MultiDay pairs two of these.
 */
package app.eventdetail

data class SingleDay(
    val date: String,
    val time: String
) : EventDay
