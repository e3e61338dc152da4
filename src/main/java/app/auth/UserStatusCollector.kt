/*
 * Emits the service repository's support-topic fetch result, success or failure, unchanged.
 */
package app.auth

import androidx.lifecycle.LiveDataScope

class UserStatusCollector(private val owner: AccountViewModel) {
    suspend fun collect(collector: LiveDataScope<Result<Any?>>) {
        collector.emit(owner.systemRepository.fetchSupportTopics())
    }
}
