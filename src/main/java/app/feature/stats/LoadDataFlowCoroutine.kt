package app.feature.stats

import com.dralatia.library.view.model.Club
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadDataFlowCoroutine(private val kind: Int, private val viewModel: PracticeStatsViewModel) {

    // Kind 0 observes the club of a detail configuration, any other kind the sessions of a club.
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        when(kind) {
            // The value must be a ClubDetailConfiguration for kind 0 and a Club otherwise, or the
            // cast throws. This returns only when the observed flow completes.
            0 -> collector.emitAll(viewModel.settings.observeClub((value as ClubDetailConfiguration).clubId))
            else -> collector.emitAll(viewModel.settings.observeClubSessions((value as Club).guid))
        }
    }
}
