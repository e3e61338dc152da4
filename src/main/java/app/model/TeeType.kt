package app.model

/** The tee a course is played from. */
enum class TeeType {
    SILVER,
    WHITE,
    YELLOW,
    MID,
    RED,
    BLUE,
    GOLD,
    BLACK,
    GREEN,
    SHORT,
    TAUPE,
    LONG,
}
