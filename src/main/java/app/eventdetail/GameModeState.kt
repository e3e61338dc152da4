/*
 * Pairs a game mode with its optional course description for the event header.
 */
package app.eventdetail

import app.gamemode.CourseDescription
import com.dralatia.library.enums.GameMode

data class GameModeState(
    val gameMode: GameMode,
    val gameModeDescription: CourseDescription?
)
