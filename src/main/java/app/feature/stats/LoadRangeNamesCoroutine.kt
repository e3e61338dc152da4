/*
 * Finds the ranges used by a list of game sessions, fetching each distinct range id once,
 * concurrently in the given scope, and indexing the results by internal id.
 */
package app.feature.stats

import app.contacts.SessionRepository
import app.model.Range
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadRangeNamesCoroutine(
    private val gameSessions: List<GameSession>,
    private val loader: SessionRepository
) {
    /**
     * Ids whose request returns null are left out of the map.
     */
    suspend fun load(scope: CoroutineScope): Map<Int, Range> =
        gameSessions.map { it.internalRangeId }
            .distinct()
            .map { scope.async { FetchRangeCoroutine(loader, it).invoke() } }
            .awaitAll()
            .filterNotNull()
            .associateBy { it.internalId }
}
