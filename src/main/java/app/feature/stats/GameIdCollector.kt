package app.feature.stats

import com.dralatia.library.view.model.Club
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits a single club, fetched using the gameId argument.
 */
class GameIdCollector(private val viewModel: MultiShotEditViewModel) : suspend (FlowCollector<Club>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Club>) {
        val clubId = viewModel.arguments.gameId
        collector.emit(viewModel.repository.fetchClub(clubId))
    }
}
