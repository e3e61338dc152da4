package leaderboard2

/**
 * Why the scoreboard's view model could not load a game mode's scores (its error LiveData): NONE
 * until a load fails; the global leaderboard of a mode that has none; a course-based mode with no
 * course chosen.
 */
enum class LoadState {
    NONE,
    ERROR_GLOBAL_UNAVAILABLE,
    ERROR_CONFIG_REQUIRED,
}
