/*
 * Holds one game session's detailed results as a flat, immutable record grouped by field prefix
 * into a summary, approach shots and tee shots, each with a performance handicap, shot counts and
 * hits per target zone.
 */
package app.persistence

/**
 * Each zone has both a hit count and an Int percentage, and nothing here checks that they agree.
 * The date is a plain String, so its format is whatever the caller supplies.
 */
data class PGAShowGameDetailsEntity(
    val gameSessionId: String,
    val date: String,
    val summaryPerformanceHcp: Double,
    val summaryTargetsHit: Int,
    val approachNumberOfShots: Int,
    val approachPerformanceHcp: Double,
    val approachAvgFromPin: Double,
    val approachHitsWithin15Feet: Int,
    val approachTargetSize: Double,
    val approachTargetsHitMiddle: Int,
    val approachTargetsHitTop: Int,
    val approachTargetsHitBottom: Int,
    val approachTargetsHitStart: Int,
    val approachTargetsHitEnd: Int,
    val approachPercentageHitMiddle: Int,
    val approachPercentageHitTop: Int,
    val approachPercentageHitBottom: Int,
    val approachPercentageHitStart: Int,
    val approachPercentageHitEnd: Int,
    val teeShotsNumberOfShots: Int,
    val teeShotsPerformanceHcp: Double,
    val teeShotsAvgDistance: Double,
    val teeShotsLongestShot: Double,
    val teeShotsTargetSize: Double,
    val teeShotsTargetsHitMiddle: Int,
    val teeShotsTargetsHitStart: Int,
    val teeShotsTargetsHitEnd: Int,
    val teeShotsPercentageHitMiddle: Int,
    val teeShotsPercentageHitStart: Int,
    val teeShotsPercentageHitEnd: Int
)
