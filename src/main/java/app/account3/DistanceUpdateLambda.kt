/*
 * Suspend function object for a LiveData builder: it updates the distance preference through the
 * repository on SkillLevelViewModelFactory and tracks a ChangeUnitsEvent only on success.
 */
package app.account3

import app.dralatia.mappers.AngleMode
import androidx.lifecycle.LiveDataScope
import app.events3.ChangeUnitsEvent
import com.dralatia.library.view.helpers.DistanceType

class DistanceUpdateLambda(
    private val viewModel: SkillLevelViewModelFactory,
    private val distanceType: DistanceType,
    private val request: AngleMode
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        val result = viewModel.repository.updateDistancePreferences(distanceType, request)
        if (result.isSuccess) {
            viewModel.tracker.track(ChangeUnitsEvent(distanceType.unit, request.name))
        }
        // The Result is emitted on failure too, so the observer sees the error.
        scope.emit(result)
    }
}
