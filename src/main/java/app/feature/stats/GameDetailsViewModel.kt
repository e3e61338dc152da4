/*
 * Handles game-details screen actions by sending analytics events and one-off effects, and loads
 * one game session into the screen state. A SetConfiguration action starts loading. A cached
 * session is used when present, otherwise a refresh is requested. A failure or an empty result
 * sends an error dialog effect instead of changing state. Loaded numbers are rounded through
 * roundToScale before the state is emitted.
 */
package app.feature.stats

import analytics.AnalyticsEvent
import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.course.StatsRepository
import app.events3.ScreenActionEvent
import app.labels.SessionModeLabel
import app.analytics.screen.ScreenEvent
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GameDetailsViewModel(
    private val repository: UserRepository,
    private val dataSource: StatsRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelBase<LoadedStatsState, SetConfigurationBase, ViewAction>() {

    /**
     * Starts as the empty holder and is replaced only by loadGameDetails, so the screen stays
     * empty until a session is found.
     */
    private val uiState = MutableStateFlow<LoadedStatsState>(StatsEmptyHolder.INSTANCE)

    override val state: StateFlow<LoadedStatsState>
        get() = uiState

    /**
     * Each branch tracks an event, sends an effect, or does both; FOURTH only tracks and FIFTH
     * only sends an effect.
     */
    override suspend fun handleAction(uiAction: SetConfigurationBase) {
        when (uiAction) {
            PracticeStatsFilterB.FIRST -> {
                analyticsTracker.track(ScreenEvent(GameMode.ASSESSMENT, "Game Details"))
                // The distance type is read from the repository when the action arrives and is
                // passed to the pop-over.
                sendEffect(OpenInformationPopOver(repository.getDistanceType()))
            }

            PracticeStatsFilterB.SECOND -> {
                analyticsTracker.track(ScreenActionEvent(0x1a))
                sendEffect(PracticeStatsFilterA.FIRST)
            }

            PracticeStatsFilterB.THIRD -> {
                analyticsTracker.track(
                    SessionModeLabel(0)
                )
                sendEffect(PracticeStatsFilterA.SECOND)
            }

            PracticeStatsFilterB.FOURTH -> {
                analyticsTracker.track(ScreenActionEvent(0x14))
            }

            PracticeStatsFilterB.FIFTH -> {
                sendEffect(PracticeStatsFilterA.THIRD)
            }

            is SetConfiguration -> {
                loadGameDetails(uiAction.gameId)
            }

            is OpenShotsViewEvent -> {
                val category = uiAction.category

                analyticsTracker.track(AnalyticsEvent(category))
                sendEffect(OpenShotsView(category))
            }
        }
    }

    private suspend fun loadGameSession(gameId: String): GameSession? {
        // The refresh request runs only when fetchCachedSession returns null, so a locally available
        // session is always used first.
        return dataSource.fetchCachedSession(gameId) ?: findSessionById(gameId)
    }

    /**
     * onFailure is inline, so return null leaves this function right after the error dialog is
     * sent. On success only the first session in the result is used, and an empty list also yields
     * null with an error dialog naming the gameId.
     */
    private suspend fun findSessionById(gameId: String): GameSession? {
        return dataSource.refreshSessions(listOf(gameId))
            .onFailure { error ->
                sendEffect(ShowErrorDialog(error))
                return null
            }
            .getOrNull()
            ?.firstOrNull().also { session ->
                if (session == null) {
                    sendEffect(ShowErrorDialog(IllegalArgumentException("No game session found for gameId: $gameId")))
                }
            }
    }


    companion object {

        /**
         * Rounds HALF_UP from the Double's decimal string form: 2.345 at scale 2 gives 2.35, and
         * -1.25 at scale 1 gives -1.3, because ties round away from zero.
         */
        @JvmStatic
        fun roundToScale(value: Double, scale: Int): BigDecimal =
            value.toBigDecimal().setScale(scale, RoundingMode.HALF_UP)
    }

    private suspend fun loadGameDetails(gameId: String) {
        // When no session is found nothing is emitted and the previous state stays. Otherwise the
        // score is rounded to an Int (71.5 becomes 72), handicaps keep one decimal, strokes-gained
        // values keep two, and mulliganUsed is true for any count above zero.
        loadGameSession(gameId)?.let { session ->
            uiState.emit(
                Loaded(
                    date = session.timeStampAsDate,
                    score = session.score.roundToInt(),
                    referenceHandicap = roundToScale(session.referenceHandicap, scale = 1),
                    performanceHandicap = roundToScale(session.performanceHandicap, scale = 1),
                    insights = session.insights.sortedWith(GameModeComparator()),
                    skills = CategorizedSkills(
                        driving = roundToScale(session.strokesGainedDriving, scale = 2),
                        approach = roundToScale(session.strokesGainedApproaches, scale = 2),
                        overall = roundToScale(session.strokesGained, scale = 2)
                    ),
                    mulliganUsed = session.mulligans > 0,
                    distanceType = repository.getDistanceType()
                )
            )
        }
    }
}
