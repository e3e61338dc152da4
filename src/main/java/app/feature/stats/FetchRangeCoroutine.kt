/*
 * Requests one range by its id from the session repository.
 */
package app.feature.stats

import app.contacts.SessionRepository

class FetchRangeCoroutine(
    private val sessionRepository: SessionRepository,
    private val rangeId: Int
) {
    suspend operator fun invoke() = sessionRepository.request(rangeId)
}
