/*
 * Pairs an optional leaderboard configuration with the list state loaded for it.
 */
package leaderboard2

import app.wifi.ListState

data class GameModeData(
    val configuration: LeaderboardConfiguration?,
    val data: ListState
)
