/*
 * Reads the details entity for gameId from the stats cache and emits it, even when null, to the
 * collector once.
 */
package app.course

import app.persistence.PGAShowGameDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadAndEmitCoroutine(
    repository: StatsRepository,
    gameId: String,
    flow: FlowCollector<PGAShowGameDetailsEntity?>,
) {
    val entity = repository.statsCache
        .getPgaShowGameDetails(gameId)
    flow.emit(entity)
}
