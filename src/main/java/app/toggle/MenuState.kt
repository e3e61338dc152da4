package app.toggle

/**
 * What the game details screen shows over its content: nothing, the loading overlay, or the
 * performance info dialog.
 */
enum class MenuState { IDLE, LOADING, PERFORMANCE_INFO_DIALOG }
