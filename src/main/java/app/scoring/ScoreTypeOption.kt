package app.scoring

/**
 * The distance a club's figures are shown by in the bag; [value] is what the "pref_score_type"
 * preference stores.
 */
enum class ScoreTypeOption(val value: Int) {
    FLAT_CARRY(0),
    TOTAL_DISTANCE(1)
}
