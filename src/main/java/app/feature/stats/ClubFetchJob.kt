/*
 * Refreshes one club through the holder's repository and emits the result to the LiveData scope it
 * is invoked with.
 */
package app.feature.stats

import androidx.lifecycle.LiveDataScope
import com.dralatia.library.view.model.Club
import app.events3.ScreenActionEvent as TrackingEvent

internal class ClubFetchJob(
    private val holder: ClubsViewModel,
    private val club: Club
) : suspend (LiveDataScope<Result<Club>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<Club>>) {
        val result = holder.repository.refreshClub(club)

        if (result.isSuccess) {
            holder.tracker.track(TrackingEvent(16))
        }

        // A failed result is emitted as well, just not tracked.
        collector.emit(result)
    }
}
