/*
 * Event time spanning a start and an end day, each a SingleDay.
 */
package app.eventdetail

data class MultiDay(
    val start: SingleDay,
    val end: SingleDay
) : EventDay
