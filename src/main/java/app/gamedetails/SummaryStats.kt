package app.gamedetails

/**
 * Lets callers read the performance handicap without knowing which summary type they hold. (The
 * Kotlin form of SummaryStats.java, whose getter the Kotlin stats classes can't override.)
 */
interface SummaryStats {
    val performanceHcp: Double
}
