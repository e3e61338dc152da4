/*
 * Holds a __typename and four nullable goal variants, one field per kind of condition, printed
 * under a Definition1 label.
 */
package app.graphql

data class GoalDefinition(
    val __typename: String,
    val completeAnyGameNTimes: GameCompletionEvent?,
    val completeGameNTimes: GameModeTimesData?,
    val hitNShotsInSpecificGame: GameModeShotsData?,
    val scorePerformanceHandicapLessThan: TargetScoreData?,
) {
    /**
     * Each variant appears as onX=value, and a null variant is printed as the text null.
     */
    override fun toString(): String =
        "Definition1(__typename=$__typename, onCompleteAnyGameNTimes=$completeAnyGameNTimes" +
            ", onCompleteGameNTimes=$completeGameNTimes, onHitNShotsInSpecificGame=$hitNShotsInSpecificGame" +
            ", onScorePerformanceHandicapLessThan=$scorePerformanceHandicapLessThan)"
}
