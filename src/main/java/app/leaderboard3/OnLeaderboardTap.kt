/*
 * Intent sent when a leaderboard category of an event is tapped.
 */
package app.leaderboard3

data class OnLeaderboardTap(
    val eventId: String,
    val categoryId: String,
) : UiIntent
