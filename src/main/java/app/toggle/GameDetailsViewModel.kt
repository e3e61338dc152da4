/*
 * Loads one game session by id, turns its PGA Show details into display data, and exposes menu
 * state and details as a single state flow. Actions arrive through handleAction. Configuration
 * starts a load that shows LOADING, tries the cached session first and then a repository refresh.
 * It sends an error effect and returns to IDLE when neither gives a session. The menu and details
 * flows are combined eagerly, so state always holds a value. Later toggle actions read the loaded
 * details to open the performance dialog or to switch the hits unit of the approach or tee-shot
 * section.
 */
package app.toggle

import app.account.UserRepository
import app.course.StatsRepository
import app.feature.stats.fetchCachedSession
import app.distance2.DistanceFormatter
import app.distance2.DistanceFormatterWrapper
import extensions.showPerformanceInfo
import gamedetails.ApproachHitsViewData
import gamedetails.ApproachViewData
import app.gamedetails.GameDetailsViewData
import gamedetails.HitsUnit
import gamedetails.SummaryViewData
import gamedetails.TeeShotsHitsViewData
import gamedetails.TeeShotsViewData
import app.shots.flow.ViewModelBase
import app.ui7.GameDataMapper
import app.wifi.targetsHitPercent
import gamedetails.percentage
import androidx.lifecycle.viewModelScope
import com.dralatia.library.view.model.GameSession
import app.mvi.Callback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class GameDetailsViewModel(
    private val sessionRepository: StatsRepository,
    private val settingsRepository: UserRepository,
) : ViewModelBase<PGAShowGameDetailsState, Callback, ShowErrorDialog>() {

    /**
     * Holds the menu mode this class emits: IDLE at start and after loads or closing, LOADING
     * during a fetch, and PERFORMANCE_INFO_DIALOG when a section asks for it.
     */
    private val sessionState = MutableStateFlow(MenuState.IDLE)
    /**
     * Stays null until a session with PGA Show details is loaded, and returns to null when a later
     * session has none.
     */
    private val detailsState: MutableStateFlow<GameDetailsViewData?> = MutableStateFlow(null)

    /**
     * Re-emits a new state whenever either flow changes; Eagerly starts collecting in
     * viewModelScope at construction, and the initial value is built from both flows' current
     * values so state is readable before any emission.
     */
    private val uiState = combine(
        sessionState,
        detailsState,
    ) { menuState, details -> PGAShowGameDetailsState(menuState, details) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PGAShowGameDetailsState(sessionState.value, detailsState.value))

    override val state: StateFlow<PGAShowGameDetailsState>
        get() = uiState

    /**
     * Every Callback is cast to ToggleAction, so any other Callback type throws ClassCastException
     * here.
     */
    override suspend fun handleAction(callback: Callback) {
        handleAction(callback as ToggleAction)
    }

    /**
     * Only an explicit true opens the dialog; false, or null because no details are loaded yet,
     * leaves the menu state as it is.
     */
    private suspend fun updatePerformanceDialog(show: Boolean?) {
        if (show == true) {
            sessionState.emit(MenuState.PERFORMANCE_INFO_DIALOG)
        }
    }

    /**
     * Yields null only when the cache lookup and the refresh both produce no session, and in those
     * cases an error effect has already been sent.
     */
    private suspend fun loadCachedSession(gameId: String): GameSession? {
        return sessionRepository.fetchCachedSession(gameId)
        // Falls back to refreshing the session when the first lookup finds none.
            ?: loadSessionFromApi(gameId)
    }

    /**
     * Refreshes just this id and keeps the first session of the result. An empty list and a failed
     * result both reset the menu to IDLE, send ShowErrorDialog and give null, which makes
     * loadGameDetails stop early.
     */
    private suspend fun loadSessionFromApi(gameId: String): GameSession? =
        sessionRepository.refreshSessions(listOf(gameId))
            .fold(
                onSuccess = { sessions ->
                    val session = sessions.firstOrNull()
                    if (session == null) {
                        reportMissingSession(gameId)
                    }

                    session
                },
                onFailure = { error ->
                    sessionState.emit(MenuState.IDLE)
                    sendEffect(ShowErrorDialog(error))
                    null
                }
            )

    /**
     * Emits LOADING first, so the screen shows progress during a cache miss and remote refresh;
     * every path that returns no session sets IDLE again before returning.
     */
    private suspend fun loadGameDetails(gameId: String) {
        sessionState.emit(MenuState.LOADING)

        // Loading is shown while the session is fetched
        val session = loadCachedSession(gameId) ?: return
        // Reached only with a session in hand; the null paths cleared LOADING themselves.
        sessionState.emit(MenuState.IDLE)

        // No pgaShowGameDetailsData means the session has no PGA Show details, nothing to show
        val viewModel = session.pgaShowGameDetailsData?.let { data ->
            val distanceType = settingsRepository.getDistanceType()
            // Sections are pulled out once so the mapping below reads from the same objects, for
            // example 12 approach shots plus 8 tee shots give a summary numberOfShots of 20.
            val approach = data.approach
            val teeShots = data.teeShots
            val summary = data.summary

            // Both sections start with TARGETS_HIT as their hits unit, and ApproachToggle or
            // TeeShotToggle later replaces it. Approach distance goes through
            // DistanceFormatterWrapper's formatter, while tee-shot distances use
            // DistanceFormatter.metricFormatter, each with the user's distance type.
            GameDetailsViewData(
                date = data.date,
                distanceType = distanceType,
                summary = SummaryViewData(
                    numberOfShots = approach.numberOfShots + teeShots.numberOfShots,
                    performanceHcp = summary.performanceHcp,
                    targetsHit = summary.targetsHit,
                    targetsHitPercentage = data.targetsHitPercent(),
                ),
                approach = ApproachViewData(
                    numberOfShots = approach.numberOfShots,
                    performanceHcp = approach.performanceHcp,
                    avgFromPin = DistanceFormatterWrapper.instance.formatter.format(
                        approach.avgFromPin.toFloat(),
                        distanceType
                    ),
                    hitsWithin15Feet = approach.hitsWithin15Feet,
                    hitsWithin15FeetPercentage = percentage(
                        approach.hitsWithin15Feet,
                        approach.numberOfShots
                    ),
                    targetSize = GameDataMapper.formatDistance(
                        distanceType,
                        approach.targetSize
                    ),
                    hitsUnit = HitsUnit.TARGETS_HIT,
                    targetsHit = ApproachHitsViewData(
                        middle = approach.targetsHit.targetsHitMiddle,
                        top = approach.targetsHit.targetsHitTop,
                        bottom = approach.targetsHit.targetsHitBottom,
                        start = approach.targetsHit.targetsHitStart,
                        end = approach.targetsHit.targetsHitEnd
                    ),
                    percentageHits = ApproachHitsViewData(
                        middle = approach.percentageHits.targetsHitMiddle,
                        top = approach.percentageHits.targetsHitTop,
                        bottom = approach.percentageHits.targetsHitBottom,
                        start = approach.percentageHits.targetsHitStart,
                        end = approach.percentageHits.targetsHitEnd,
                    )
                ),
                teeShots = TeeShotsViewData(
                    numberOfShots = teeShots.numberOfShots,
                    performanceHcp = teeShots.performanceHcp,
                    avgDistance = DistanceFormatter.metricFormatter.format(
                        teeShots.avgDistance.toFloat(), distanceType
                    ),
                    longestShot = DistanceFormatter.metricFormatter.format(
                        teeShots.longestShot.toFloat(), distanceType
                    ),
                    targetSize = GameDataMapper.formatDistance(
                        distanceType,
                        teeShots.targetSize
                    ),
                    hitsUnit = HitsUnit.TARGETS_HIT,
                    targetsHit = TeeShotsHitsViewData(
                        middle = teeShots.targetsHit.targetsHitMiddle,
                        start = teeShots.targetsHit.targetsHitStart,
                        end = teeShots.targetsHit.targetsHitEnd,
                    ),
                    percentageHits = TeeShotsHitsViewData(
                        middle = teeShots.percentageHits.targetsHitMiddle,
                        start = teeShots.percentageHits.targetsHitStart,
                        end = teeShots.percentageHits.targetsHitEnd,
                    ),
                ),
            )
        }
        // Emitting null here clears details left over from an earlier game when the new session
        // has none.
        detailsState.emit(viewModel)
    }

    /**
     * Resets the menu to IDLE before the error effect so the loading state does not remain behind
     * the dialog.
     */
    private suspend fun reportMissingSession(gameId: String) {
        sessionState.emit(MenuState.IDLE)
        sendEffect(ShowErrorDialog(IllegalArgumentException("No game session found for gameId: $gameId")))
    }

    /**
     * Details are read once before dispatch, so the dialog toggles act on what is loaded at that
     * moment. The unit toggles copy only their own section and do nothing while details are null.
     */
    private suspend fun handleAction(action: ToggleAction) {
        val details = detailsState.value
        when (action) {
            is SetConfiguration -> loadGameDetails(action.gameId)
            // CLOSE returns to IDLE, which also dismisses the performance dialog.
            DefaultToggle.CLOSE -> sessionState.emit(MenuState.IDLE)
            DefaultToggle.SUMMARY -> updatePerformanceDialog(details?.summary?.showPerformanceInfo)
            DefaultToggle.APPROACH -> updatePerformanceDialog(details?.approach?.showPerformanceInfo)
            DefaultToggle.TEE_SHOTS -> updatePerformanceDialog(details?.teeShots?.showPerformanceInfo)
            is ApproachToggle -> detailsState.value?.let { d ->
                detailsState.emit(
                    d.copy(approach = d.approach.copy(hitsUnit = action.hitsUnit))
                )
            }

            is TeeShotToggle -> detailsState.value?.let { d ->
                detailsState.emit(
                    d.copy(teeShots = d.teeShots.copy(hitsUnit = action.hitsUnit))
                )
            }
        }
    }

}
