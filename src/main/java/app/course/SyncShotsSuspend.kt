/*
 * Asks the club sync repository's inner repository to update clubs for the given ids.
 */
package app.course

import kotlinx.coroutines.CoroutineScope

class SyncShotsSuspend(
    private val repository: ClubSyncRepository,   private val ids: List<*>) {
  suspend fun invoke(scope: CoroutineScope) {
    repository.repository.updateClubs(ids)
  }
}
