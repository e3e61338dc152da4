/*
 * Suspend block run by a LiveData builder: it fetches the user's clubs once and emits the returned
 * Result as it is.
 */
package app.dashboard

import androidx.lifecycle.LiveDataScope

class LoadRangeCollector(
    private val viewModel: RangeScanViewModel
) : suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) {
        val result = viewModel.rangeRepository.fetchUserClubs()
        scope.emit(result)
    }
}
