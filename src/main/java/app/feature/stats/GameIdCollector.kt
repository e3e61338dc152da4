package app.feature.stats

import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the cached session of the gameId argument (null when it is not cached).
 */
class GameIdCollector(private val viewModel: MultiShotEditViewModel) : suspend (FlowCollector<GameSession?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<GameSession?>) {
        val clubId = viewModel.arguments.gameId
        collector.emit(viewModel.repository.fetchCachedSession(clubId))
    }
}
