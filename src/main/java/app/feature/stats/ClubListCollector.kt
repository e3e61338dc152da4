/*
 * A liveData block that saves the given club list through the view model's repository, tracks an
 * analytics event only when that save succeeds, and emits the Result either way.
 */
package app.feature.stats

import androidx.lifecycle.LiveDataScope
import app.events3.ScreenActionEvent
import com.dralatia.library.view.model.Club

class ClubListCollector(
    private val viewModel: ClubsViewModel,
    private val clubList: ArrayList<Club>,
) : suspend (LiveDataScope<Result<List<Club>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<List<Club>>>) {
        val result = viewModel.repository.updateUserClubs(clubList)

        if (result.isSuccess) {
            viewModel.tracker.track(ScreenActionEvent(19))
        }

        scope.emit(result)
    }
}
