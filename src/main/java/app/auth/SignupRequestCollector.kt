/*
 * Submits a support ticket with the user's names and topic, then emits the raw result to the
 * LiveData scope.
 */
package app.auth

import androidx.lifecycle.LiveDataScope
import app.events3.ScreenActionEvent
import app.model.SupportTopic

class SignupRequestCollector(private val owner: AccountViewModel, private val username: String, private val firstName: String, private val lastName: String, private val signupRequest: SupportTopic) {
    suspend fun collect(collector: LiveDataScope<Result<Any?>>) {
        val result = owner.systemRepository.submitServiceTicket(username, firstName, lastName, signupRequest)
        // Only a successful submission is tracked; a failure is still emitted unchanged.
        if (result.isSuccess) {
            owner.tracker.track(ScreenActionEvent(11))
        }
        collector.emit(result)
    }
}
