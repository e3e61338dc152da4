/*
 * Suspend function object for a LiveData builder that fetches the user profile for the given
 * distance, tracks a ScreenActionEvent only on success, and emits the Result either way.
 */
package app.account3

import androidx.lifecycle.LiveDataScope
import app.events3.ScreenActionEvent

class SkillLevelLoadLambda(private val viewModel: ProfileViewModel, private val distance: String) :
    suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        val result = viewModel.repository.fetchUserProfile(distance)
        if (result.isSuccess) {
            viewModel.tracker.track(ScreenActionEvent(12))
        }
        scope.emit(result)
    }
}
