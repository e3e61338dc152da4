/*
 * Carries the tapped RangeEvent2 as a ViewAction, printed as EventCardTap.
 */
package app.dashboard

import app.event3.RangeEvent2

data class EventCardTapAction(
    val rangeEvent: RangeEvent2
) : ViewAction {
    override fun toString(): String = "EventCardTap(rangeEvent=$rangeEvent)"
}
