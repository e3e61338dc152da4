package app.dralatia.mappers

/** The measures of a shot that a stats screen can show. */
enum class ScoreType2 : ScoreType {
    FLAT_CARRY,
    TOTAL_DISTANCE,
    BALL_SPEED,
    LAUNCH_ANGLE,
    HEIGHT,
    LANDING_ANGLE,
    HANG_TIME,
    OFFLINE,
    CURVE
}
