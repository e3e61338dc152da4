/*
 * Effect that asks the UI to open results for one event category.
 */
package app.leaderboard3

data class GoToLeaderboardResults(
    val eventId: String,
    val categoryId: String,
) : UiEffect
