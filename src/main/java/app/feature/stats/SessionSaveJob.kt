/*
 * Saves a session's shots with its name, note, location and flags through the holder's stats
 * repository, tracks an event only when the save succeeds, and emits the result to the LiveData
 * scope.
 */
package app.feature.stats

import androidx.lifecycle.LiveDataScope
import events.TrackingEvent
import app.model.Shot

internal class SessionSaveJob(
    private val holder: PracticeStatsHolder,
    private val sessionName: String,
    private val shots: List<Shot>,
    private val showLaunchMonitorStats: Boolean,
    private val isOnline: Boolean,
    private val note: String,
    private val location: String
) : suspend (LiveDataScope<Result<Unit>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<Unit>>) {
        val result = holder.statsRepository.saveSession(
            sessionName,
            shots,
            showLaunchMonitorStats,
            isOnline,
            note,
            location
        )

        if (result.isSuccess) {
            holder.tracker.track(TrackingEvent(17))
        }

        // Failures reach the observer too, carrying the error.
        collector.emit(result)
    }
}
