package app.gamemode

/** The settings a game mode's course is played with. */
sealed interface CourseConfiguration
