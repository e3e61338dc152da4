/*
 * A request to load the leaderboard for the given event and category.
 */
package event.leaderboard.result

data class SetConfiguration(val eventId: String, val categoryId: String) : LeaderboardAction
