/*
 * Plain record of one game: its ids, mode, timestamp, range, handicaps, score, strokes-gained
 * breakdown, mulligans, an untyped insights list and a launch-monitor flag.
 */
package app.model

data class Game(
	val gameId: String,
	val userId: String,
	val internalId: Int,
	val gameMode: Int,
	val displayName: String?,
	val timestamp: String,
	val rangeId: Long,
	val performanceHandicap: Double,
	val referenceHandicap: Double,
	val score: Double,
	val strokesGained: Double,
	val strokesGainedDriving: Double,
	val strokesGainedApproaches: Double,
	val mulligans: Int,
	val insights: List<*>,
	val hasLaunchMonitorStats: Boolean
)
