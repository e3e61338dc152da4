/*
 * Carries one loaded stats screen state: the average, the shots, the game session and the launch
 * monitor flag.
 */
package app.feature.stats

import com.dralatia.library.view.model.GameSession
import app.model.Average
import app.model.Shot

internal data class LoadedState(
    val showLaunchMonitorStats: Boolean,
    val average: Average,
    val shots: List<Shot>,
    val gameSession: GameSession,
) : StatsViewState {
    /**
     * Prints as Loaded, not LoadedState.
     */
    override fun toString(): String =
        "Loaded(showLaunchMonitorStats=$showLaunchMonitorStats, average=$average, shots=$shots, gameSession=$gameSession)"
}
