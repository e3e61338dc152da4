/*
 * Leaderboard signal asking to show the info for the given range.
 */
package app.map.leaderboard

import app.model.Range

data class RequestShowRangeInfo(val range: Range): LeaderboardSignal
