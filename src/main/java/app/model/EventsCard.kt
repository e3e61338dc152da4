/*
 * Card carrying event section state and an optional range state.
 */
package app.model

import app.dashboard.EventSectionState
import app.dashboard.RangeState

data class EventsCard(val eventSectionState: EventSectionState, val rangeState: RangeState?) : Card
