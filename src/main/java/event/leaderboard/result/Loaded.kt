/*
 * The ready leaderboard state; the view model replaces refreshing with its own flag on every
 * combine.
 */
package event.leaderboard.result

import app.event3.EventStatus

data class Loaded(
    val leaderboardScoreList: ArrayList<LeaderboardListItem>,
    val userScoreBanner: UserScoreBanner?,
    val eventName: String,
    val eventStatus: EventStatus,
    val categoryName: String,
    val refreshing: Boolean
) : ResultUiState
