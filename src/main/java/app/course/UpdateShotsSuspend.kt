/*
 * Sends one shots update to the stats API. Each shot is mapped to its internal id, and the list is
 * sent together with the session id and the overwrite flag. The API call's result is returned
 * unchanged as Any?.
 */
package app.course

import com.dralatia.library.service.api.stats.models.UpdateShotsByInternalIdsRequest
import app.model.Shot

class UpdateShotsSuspend(
    private val repository: ClubSyncRepository,   private val shots: List<Shot>,   private val overwrite: Boolean,   private val sessionId: String,   private val variant: Int) {
  suspend fun invoke(): Any? = when (variant) {
    0 -> {
      val internalIds = shots.map { it.internalId }
      repository.statsApi.updateShots(UpdateShotsByInternalIdsRequest(sessionId, internalIds, overwrite))
    }
    else -> {
      val internalIds = shots.map { it.internalId }
      repository.statsApi.updateShots(UpdateShotsByInternalIdsRequest(sessionId, internalIds, overwrite))
    }
  }
}
