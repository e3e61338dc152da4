package app.api

import app.model.Shot
import com.dralatia.library.service.api.stats.models.UpdateShotsByInternalIdsRequest

/*
 * The shot edits of a session, as the stats repository calls them: each sends the shots' internal
 * ids with the club they now belong to, and whether they are hidden, to updateShotsByInternalIds.
 */

/** Moves the shots to [clubGuid]; they stay shown. */
suspend fun ClubApiService.updateShots(shots: List<Shot>, clubGuid: String?) =
    updateShotsByInternalIds(UpdateShotsByInternalIdsRequest(shots.map { it.internalId }, false, clubGuid ?: ""))

/** Moves the shots to [clubGuid], hidden or shown as [isHidden] says. */
suspend fun ClubApiService.uploadShots(shots: List<Shot>, isHidden: Boolean, clubGuid: String?) =
    updateShotsByInternalIds(UpdateShotsByInternalIdsRequest(shots.map { it.internalId }, isHidden, clubGuid ?: ""))

/** Moves the shots to [clubGuid], hidden or shown as [isHidden] says, once the cache has them. */
suspend fun ClubApiService.syncShots(shots: List<Shot>, isHidden: Boolean, clubGuid: String?) =
    updateShotsByInternalIds(UpdateShotsByInternalIdsRequest(shots.map { it.internalId }, isHidden, clubGuid ?: ""))
