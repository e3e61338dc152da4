/*
 * Home list content: challenges, promo permissions, the what's-new flag, the event section and an
 * optional range summary.
 */
package app.dashboard

import app.model.Permission
import app.score.Challenge

data class HomeListState(
    val challenges: List<Challenge>,
    val promos: List<Permission>,
    val shouldShowWhatsNew: Boolean,
    val eventState: EventSectionState,
    val eventRangeState: RangeState?,
    )
