/*
 * Leaderboard command carrying a Throwable to be shown as an error.
 */
package app.map.leaderboard

data class ShowFetchRangesError(val error: Throwable) : LeaderboardCommand
