/*
 * Bundles a game session's shots, play minutes, optional tournament id and finished state.
 */
package app.model

import com.dralatia.library.enums.GameMode

data class RecapData(val gameMode: GameMode, val gameSessionGuid: String, @JvmField val shots: List<Shot>, val minutesOfPlay: Int, val tournamentId: String?, val finished: Boolean, val tracedShots: Int)
