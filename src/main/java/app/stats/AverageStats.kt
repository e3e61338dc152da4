package app.stats

/** A player's all-time practice figures, as the stats call gives them. */
data class AverageStats(
    val topClubSpeed: Double,
    val topBallSpeed: Double,
    val longestShot: Double?,
    val totalShots: Int,
    val rangeVisits: Int,
    val totalDurationMinutes: Int
)
