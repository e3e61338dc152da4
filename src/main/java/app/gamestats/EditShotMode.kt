package app.gamestats

/** EditShotFragment's state: picking the edit to make. */
enum class EditShotMode { PICKING }
