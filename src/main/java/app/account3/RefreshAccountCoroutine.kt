/*
 * Fetches the user by id, tracks a screen action event only on success, then emits the Result
 * whatever its outcome.
 */
package app.account3

import androidx.lifecycle.LiveDataScope
import app.events3.ScreenActionEvent

suspend fun refreshAccount(collector: LiveDataScope<Any>, vm: ProfileViewModel, userId: String) {

    val result = vm.repository.fetchUserById(userId)

    if (result.isSuccess) {
        vm.tracker.track(ScreenActionEvent(0))
    }

    collector.emit(result)
}
