package app.dralatia.mappers

/** The scores of a game session or shot: handicap, assessment points, strokes gained, distances to the pin. */
enum class PerformanceScoreType : ScoreType {
    PERFORMANCE_HANDICAP,
    ASSESSMENT_SCORE,
    STROKES_GAINED,
    DISTANCE_TO_PIN,
    Y_DISTANCE_TO_PIN,
    HOLE_DISTANCE
}
