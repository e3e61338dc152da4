/*
 * Pairs a game mode with a default range name for a stats overview.
 */
package app.feature.stats

import com.dralatia.library.enums.GameMode

data class GameStatsOverviewConfiguration(
    val gameMode: GameMode,
    val defaultRangeName: String,
)
