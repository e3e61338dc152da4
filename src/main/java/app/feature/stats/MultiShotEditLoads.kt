package app.feature.stats

import app.model.Average
import app.model.Shot
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/*
 * The multi-shot edit page's loads, the two cases of the R8-merged app.flow.MultiSuspendLambda (kind 8) and
 * app.flow2.FlowDispatcher (kind 12) that MultiShotEditViewModel runs, taken in place.
 */

/** Before the session and its shots are read. */
object LoadingState : StatsViewState

/** The shots of the page's club in [session], again each time the cached shots change; nothing while the session is not cached. */
class ClubShotsOfSession(private val viewModel: MultiShotEditViewModel) :
    suspend (FlowCollector<Pair<GameSession, List<Shot>>>, GameSession?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<GameSession, List<Shot>>>, session: GameSession?) {
        session ?: return
        val shots = viewModel.repository.statsCache.observeShotsForClub(session.gameId, viewModel.arguments.club.guid)
        collector.emitAll(shots.map { session to it })
    }
}

/** The page's state: every shot, and the averages of those that are not hidden (null where none has the value). */
internal fun shotsLoadedState(sessionShots: Pair<GameSession, List<Shot>>): StatsViewState {
    val (session, shots) = sessionShots
    val included = shots.filter { !it.isHidden }
    fun mean(value: (Shot) -> Double) = if (included.isEmpty()) 0.0 else included.sumOf(value) / included.size
    fun aggregate(value: (Shot) -> Double?) = MultiShotEditViewModel.average(ArrayList(included.mapNotNull(value)))
    val average = Average(
        meanTotalDistance = mean { it.total },
        meanBallSpeed = mean { it.ballSpeed },
        meanFlatCarry = mean { it.flatCarry },
        meanCurve = mean { it.curve },
        meanHangTime = mean { it.hangTime },
        meanHeight = mean { it.height },
        meanLandingAngle = mean { it.landingAngle },
        meanLaunchAngle = mean { it.launchAngle },
        meanOffTargetLine = aggregate { it.offTargetLine } ?: 0.0,
        isOfflineIsAllNull = included.all { it.offTargetLine == null },
        clubSpeed = aggregate { it.clubSpeed },
        spinRate = aggregate { it.spinRate?.toDouble() },
        smashFactor = aggregate { it.smashFactor },
    )
    return LoadedState(session.hasLaunchMonitorStats, average, shots, session)
}
