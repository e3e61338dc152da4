/*
 * Info section state: the event time as an EventDay, plus an optional venue, hosts and link.
 */
package app.eventdetail

data class InfoViewState(
    val eventTime: EventDay,
    val rangeAddress: RangeAddress?,
    val host: String?,
    val coHost: String?,
    val link: String?
)
