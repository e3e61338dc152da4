package app.dralatia.mappers

/** The scores of a PGA Show game session: its performance handicap or its share of targets hit. */
enum class ScoreTypeDefaults : ScoreType {
    PERFORMANCE_HANDICAP,
    TARGETS_HIT
}
