/*
 * Suspend block for a LiveData builder. Each run fetches the user's clubs once and emits the whole
 * Result, failure included.
 */
package app.map.leaderboard

import androidx.lifecycle.LiveDataScope
import app.course.ClubItem

class RangeFlowCollector(private val viewModel: RangeViewModel) : suspend (LiveDataScope<Result<List<ClubItem>>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<List<ClubItem>>>) {
        collector.emit(viewModel.rangeRepository.fetchUserClubs())
    }
}
