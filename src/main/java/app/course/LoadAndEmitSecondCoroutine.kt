/*
 * Emits the cached Game for gameId, or null when absent, once to the collector.
 */
package app.course

import app.model.Game
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadAndEmitSecondCoroutine(
    repository: StatsRepository,
    gameId: String,
    flow: FlowCollector<Game?>,
) {
    val game = repository.statsCache
        .getGameById(gameId)
    flow.emit(game)
}
