/*
 * Gathers every section the event details screen draws into one ViewState; as a data class, any
 * changed section makes the states unequal.
 */
package app.eventdetail

import app.mvi.ViewState

data class EventDetailsViewState(
    val headerViewState: HeaderViewState?,
    val infoViewState: InfoViewState,
    val descriptionViewState: String?,
    val invitationLink: String?,
    val prizesViewState: String?,
    val sponsorsViewState: List<Any>,
    val lastUpdateViewState: LastUpdateViewState?,
    val bottomContainerState: EventDetailsModel?,
    val isPrivateEvent: Boolean
) : ViewState
