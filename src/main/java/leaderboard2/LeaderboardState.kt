/*
 * View state holding the optional configuration and the combined list state.
 */
package leaderboard2

import app.mvi.ViewState
import app.wifi.ListState

data class LeaderboardState(
    val configuration: LeaderboardConfiguration?,
    val listState: ListState
) : ViewState
