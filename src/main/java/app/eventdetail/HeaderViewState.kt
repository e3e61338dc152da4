/*
 * Header section state for event details; the player count arrives as preformatted text, and the
 * image URL may be absent.
 */
package app.eventdetail

import app.event3.EventStatus

data class HeaderViewState(
    val status: EventStatus,
    val eventName: String,
    val registeredPlayers: String,
    val isFull: Boolean,
    val participantListEnabled: Boolean,
    val gameModeState: GameModeState,
    val eventImageUrl: String?
)
