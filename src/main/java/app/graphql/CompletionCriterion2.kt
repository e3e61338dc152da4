package app.graphql

/**
 * Completion criterion of an activity.
 *
 * @property shotsPassed Number of shots passed.
 * @property consecutiveShotsPassed Number of consecutive shots passed.
 */
data class CompletionCriterion2(
    val shotsPassed: Int?,
    val consecutiveShotsPassed: Int?
) {
    /**
     * Prints as CompletionCriterion. Either count may be null, not zero.
     */
    override fun toString(): String =
        "CompletionCriterion(shotsPassed=$shotsPassed, consecutiveShotsPassed=$consecutiveShotsPassed)"
}
