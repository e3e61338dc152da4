/*
 * Pairs a game mode with an optional course source.
 */
package app.leaderboard

import app.mappers.CourseSource
import com.dralatia.library.enums.GameMode

class ModeSelection(
    val gameMode: GameMode,
    val settings: CourseSource?
)
