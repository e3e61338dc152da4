package app.feature.stats

import app.mvi.UiEffect

import com.dralatia.library.view.model.Club

/**
 * Show game details page.
 * [gameId] is the id of the game.
 * [rangeName] is the name of the range.
 */
data class GoToGameDetails(
    val gameId: String,
    val rangeName: String?,
    val club: Club
): UiEffect
