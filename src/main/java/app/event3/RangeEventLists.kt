package app.event3

/**
 * The events of the selected range and the events the user has joined, as the event repository
 * loads them.
 */
data class RangeEventLists(
    val eventsByRange: List<RangeEvent2>,
    val eventsByUser: List<RangeEvent2>,
)
