package app.dralatia.mappers

/**
 * What a stats screen scores a session or a shot by. The kinds are the enums that implement it
 * ([ScoreType2] shot measures, [PerformanceScoreType] game scores, [ScoreTypeDefaults] the PGA Show
 * game's scores); [DEFAULT] is a session's own score.
 */
sealed interface ScoreType {
    /** The session's plain score, for the game modes that have no other score type. */
    data object DEFAULT : ScoreType
}
