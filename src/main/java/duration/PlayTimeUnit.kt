package duration

/** The unit a time at the range is shown in. */
enum class PlayTimeUnit { MINUTES, SECONDS }
