/*
 * Drives the game list screen. Actions update a configuration flow and two filter flows, and one
 * combined collector reloads sessions from the stats repository and publishes LoadedData into
 * state. Nothing loads until SetConfiguration arrives, because the configuration starts null and
 * is filtered. Course-based modes name sessions by course, and other modes by the user's ranges,
 * falling back to the configured default range name. Detail navigation and the overview pop-over
 * go out as effects, and toggles, screens and detail opens are tracked.
 */
package app.feature.stats

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import analytics.AnalyticsEvent
import app.ui7.getGameModeName as toAnalyticsName
import app.analytics.screen.ScreenEvent
import app.analytics.toggle.ToggleEvent
import analytics3.AnalyticsTracker
import app.course.StatsRepository
import app.course.UserClubRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.shots.flow.ViewModelBase
import app.dralatia.mappers.HoleCount
import app.dralatia.mappers.PerformanceScoreType as HoleHandicappedScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.mvi.ViewState
import app.feature.stats.SetConfiguration2 as SetConfiguration
import app.feature.stats.GoToGameDetails2 as GoToGameDetails

class GameListViewModel(
    private val repository: StatsRepository,
    private val userRepository: UserRepository,
    private val rangeRepository: UserClubRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelBase<ViewState, UpdatePgaShowGameStatsAction, StatsNavigationEvent>() {

    /**
     * This placeholder stays until the first configuration produces LoadedData, and both
     * trackToggle and openGameDetails check for that.
     */
    override val state = MutableStateFlow<ViewState>(PgaShowGameStatsInstance.INSTANCE)

    /** The player's unit settings, which the game list screen formats its scores with. */
    val settings: UserRepository get() = userRepository

    /**
     * Null means no score type filter. trackToggle sets it; ClearSelection resets it.
     */
    private val pendingClubSelection = MutableStateFlow<ScoreType?>(null)
    /**
     * This is the hole-count filter for course-based session lists, and null keeps every session.
     * UpdateHoleCount sets it and ClearSelection clears it.
     */
    private val pendingModeSelection = MutableStateFlow<HoleCount?>(null)
    /**
     * This stays null until SetConfiguration, and filterNotNull in init holds back every load
     * until then.
     */
    private val configuration = MutableStateFlow<StatsConfiguration?>(null)

    init {
        // Reloads the session list whenever the configuration or one of the filters changes.
        viewModelScope.launch {
            // The filters start at null, so only the configuration gates the first emission.
            // collectLatest cancels the block still running for an older combination, so its
            // result is not published.
            combine(configuration.filterNotNull(), pendingClubSelection, pendingModeSelection) { config, scoreType, holeCount ->
                Triple(config, scoreType, holeCount)
            }.collectLatest { (config, scoreType, holeCount) ->
                val sessions = repository.fetchGameSessions(config.gameMode)
                // The chosen score type only goes into the state, while the list depends on the
                // mode and the hole count.
                state.value = LoadedData(
                    gameSessions = buildSessionList(sessions, config.gameMode, holeCount, config.defaultRangeName),
                    gameMode = config.gameMode,
                    // Each mode's own score type until one is picked (the first commit's SessionStateCollector).
                    scoreType = scoreType ?: when (config.gameMode) {
                        // With no pick, an ASSESSMENT configuration shows ASSESSMENT_SCORE and a
                        // VIRTUAL_GOLF one shows ScoreType.DEFAULT.
                        GameMode.ASSESSMENT -> HoleHandicappedScoreType.ASSESSMENT_SCORE
                        GameMode.PGA_SHOW_GAME -> ScoreTypeDefaults.PERFORMANCE_HANDICAP
                        else -> ScoreType.DEFAULT
                    }
                )
            }
        }
    }

    /**
     * Filter and configuration actions only emit to the flows, and the init collector does the
     * reload.
     */
    override suspend fun handleAction(action: UpdatePgaShowGameStatsAction) {
        when (action) {
            is SetConfiguration -> configuration.emit(action.configuration)
            is UpdateScoreTypeValue -> {
                trackToggle(action.scoreType)
            }
            is UpdateHoleCount -> pendingModeSelection.emit(action.holeCount)
            is GoToGameDetails -> {
                openGameDetails(action.gameSession)
            }
            // This does nothing before SetConfiguration, because no game mode is known yet.
            UpdatePgaShowGameStatsAction.OpenOverview.INSTANCE -> {
                configuration.value?.let {
                    analyticsTracker.track(ScreenEvent(it.gameMode, "Overview"))
                    sendEffect(ShowInfoPopOver(userRepository.getDistanceType()))
                }
            }
            is UpdatePgaShowGameStatsType -> trackToggle(action.stats)
            // If either filter was set, the collector reloads with no hole filter and the mode's
            // default score type, and the configuration is kept.
            ClearSelection -> {
                pendingClubSelection.emit(null)
                pendingModeSelection.emit(null)
            }
        }
    }

    // Course based modes show the course name, all other modes show the range name.
    private suspend fun buildSessionList(
        result: Result<List<GameSession>>,
        gameMode: GameMode,
        configuration: HoleCount?,
        placeholder: String
    ): Result<List<GameSession>> = when (gameMode) {
        in listOf(
            GameMode.VIRTUAL_GOLF,
            GameMode.DRIVING_CHALLENGE,
            GameMode.APPROACH_CHALLENGE,
            GameMode.CLOSEST_TO_PIN,
            GameMode.ASSESSMENT
        ) -> {
            // Only these course-based modes apply the hole-count filter.
            result.map { displayGameSession ->
                if (configuration != null) {
                    displayGameSession.filter {
                        // holeSet goes through toInt and HoleCount.fromValue, and a session with
                        // no holeSet, or one that maps to null, is dropped.
                        val sessionHole = it.holeSet?.let { holeSet -> HoleCount.fromValue(holeSet.toInt()) }
                            ?: return@filter false
                        when {
                            // FRONT_9 and BACK_9 count as one group, so a FRONT_9 filter also
                            // keeps BACK_9 sessions and the reverse. Other counts must match
                            // exactly, so a filter of 18 keeps only 18-hole sessions.
                            sessionHole in setOf(HoleCount.FRONT_9, HoleCount.BACK_9) -> configuration in setOf(
                                HoleCount.FRONT_9,
                                HoleCount.BACK_9
                            )
                            else -> sessionHole == configuration
                        }
                    }
                } else {
                    // onEach sets displayName to courseName on the session objects themselves,
                    // whether or not they were filtered.
                    displayGameSession
                }.onEach { session ->
                    session.displayName = session.courseName
                }
            }
        }
        else -> {
            // The range list is fetched before the session result is checked.
            val rangesResult = rangeRepository.fetchUserClubs()
            // A failed session fetch is passed on unchanged, and otherwise a failed range fetch
            // fails the whole result. A session whose internalRangeId matches no range gets the
            // placeholder.
            result.fold(
                onSuccess = { sessions ->
                    rangesResult.map { ranges ->
                        sessions.onEach { session ->
                            session.displayName = ranges.find { it.internalId == session.internalRangeId }?.name
                                ?: placeholder
                        }
                    }
                },
                onFailure = { Result.failure(it) }
            )
        }
    }

    /**
     * This acts only once LoadedData is shown, and only for PGA_SHOW_GAME and ASSESSMENT, so other
     * modes open and track nothing.
     */
    private suspend fun openGameDetails(gameSession: GameSession) {
        (state.value as? LoadedData)?.gameMode?.let { gameMode ->
            when (gameMode) {
                GameMode.PGA_SHOW_GAME -> GoToPgaShowGameDetails(gameSession)
                GameMode.ASSESSMENT -> GoToAssessmentDetails(gameSession)
                else -> null
            }?.let {
                analyticsTracker.track(AnalyticsEvent(gameMode))
                // The game id and mode are logged to Crashlytics before the navigation effect is
                // sent.
                FirebaseCrashlytics.getInstance().log("Open Game Details Page:\nGameSession Id: ${gameSession.gameId}\nGameMode: ${gameMode.name}")
                sendEffect(it)
            }
        }
    }

    /**
     * UpdateScoreTypeValue and UpdatePgaShowGameStatsType both end up here.
     */
    private suspend fun trackToggle(scoreType: ScoreType) {
        // For analytics, ASSESSMENT_SCORE is reported as Score and every other score type as
        // Handicap.
        val selectedToggle = when (scoreType) {
            HoleHandicappedScoreType.ASSESSMENT_SCORE -> "Score"
            else -> "Handicap"
        }

        // The toggle is tracked only when data is loaded, but the selection is stored either way.
        when (val value = state.value) {
            is LoadedData -> analyticsTracker.track(
                ToggleEvent().apply {
                    eventParams = mapOf(
                        "Game mode" to value.gameMode.toAnalyticsName(),
                        "Toggle State" to selectedToggle
                    )
                }
            )
            PgaShowGameStatsInstance.INSTANCE -> Unit
        }

        // This emits after tracking, and the init collector then republishes the state with this
        // score type.
        pendingClubSelection.emit(scoreType)
    }
}
