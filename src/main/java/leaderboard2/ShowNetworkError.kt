/*
 * Action carrying a load failure, sent by the combiner when any source fails.
 */
package leaderboard2

data class ShowNetworkError(val error: Throwable) : LeaderboardAction
