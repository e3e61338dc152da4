package app.graphql

/** A basic activity's goal: a performance handicap below target, in a game mode or any. */
data class TargetScoreData(
    val target: Double,
    val gameMode: String?,
) {
    override fun toString(): String = "OnScorePerformanceHandicapLessThan(target=$target, gameMode=$gameMode)"
}
