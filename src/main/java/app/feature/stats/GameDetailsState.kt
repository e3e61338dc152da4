/*
 * Game details view state: an optional session plus data and menu-item visibility flags.
 */
package app.feature.stats

import app.mvi.ViewState

data class GameDetailsState(
    val gameSessionState: GameSessionState?,
    val showData: Boolean,
    val compareMenuItemVisible: Boolean,
    val infoMenuItemVisible: Boolean,
) : ViewState
