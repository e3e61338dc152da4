/*
 * Leaderboard signal asking to open the details of the given range.
 */
package app.map.leaderboard

import app.model.Range

data class RequestGoToRangeDetails(val range: Range): LeaderboardSignal
