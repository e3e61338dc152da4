/*
 * View state that pairs the overlay menu state with optional game details data.
 */
package app.toggle

import app.gamedetails.GameDetailsViewData
import app.mvi.ViewState

data class PGAShowGameDetailsState(
    val overlayState: MenuState,
    val data: GameDetailsViewData?,
    ) : ViewState
