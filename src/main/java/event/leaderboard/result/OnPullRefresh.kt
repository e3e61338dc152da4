/*
 * A pull-to-refresh request carrying the event and category to reload.
 */
package event.leaderboard.result

data class OnPullRefresh(val eventId: String, val categoryId: String) : LeaderboardAction
