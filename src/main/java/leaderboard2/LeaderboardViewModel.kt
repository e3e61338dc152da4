/*
 * Drives the leaderboard page. Period, group, range location and a refresh counter live in state
 * flows. Their combination feeds per-mode score loading, whose result is merged with a challenge
 * list and a second refresh-driven load into one LeaderboardState. handleAction turns page actions
 * into writes to those flows, a saved group, or sent navigation and effect actions.
 * loadLeaderboardsForModes fetches the eligible game modes in parallel. handleRangeRequest checks
 * long-drive availability before it opens a mode's scoreboard.
 */
package leaderboard2

import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.config.sync.CourseStorage
import app.course.TournamentCourseLoader
import app.data.LeaderboardRepository
import app.course.StatsRepository
import app.course.UserClubRepository
import app.events2.OpenGameModeLeaderboardEvent
import app.leaderboard.ChallengeLeaderboardItem
import app.leaderboard.GameModeLeaderboardAdapterData
import app.leaderboard.SectionAdapterObject
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.score.GameStat
import app.shots.flow.ViewModelBase
import app.wifi.ListState
import com.dralatia.library.view.model.Score
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import kotlinx.coroutines.flow.flatMapLatest
import org.threeten.bp.ZonedDateTime
import app.wifi.InitialState
import app.wifi.PrefsWriter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent

@OptIn(ExperimentalCoroutinesApi::class)
class LeaderboardViewModel(
    val preferences: LeaderboardRepository,
    val userSettings: UserRepository,
    val locationSource: StatsRepository,
    private val tracker: AnalyticsTracker,
    val storage: TournamentCourseLoader,
    private val rangeRepository: UserClubRepository,
) : ViewModelBase<LeaderboardState, LeaderboardEvent, LeaderboardAction>() {
    /**
     * Starts at ALL_TIME; SetTimePeriod2 replaces it, which restarts score loading through the
     * combine in init.
     */
    private val timePeriodFlow: MutableStateFlow<TimePeriod> = MutableStateFlow(TimePeriod.ALL_TIME)
    /**
     * Seeded from the repository's saved group; SetLeaderboardGroup both writes a new group to
     * preferences and emits it here.
     */
    private val groupFlow: MutableStateFlow<LeaderboardGroup> = MutableStateFlow(
        preferences.getLeaderboardGroup(),
    )
    /**
     * Null until a location is emitted; while null, scores do not load and a game-mode scoreboard
     * request sends nothing.
     */
    internal val rangeLocationFlow: MutableStateFlow<LeaderboardLocation?> = MutableStateFlow(null)
    /** Counts refreshes, so a refresh reloads even when nothing else has changed. */
    internal val refreshFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Assigned once in init; state exposes it unchanged.
     */
    private val stateFlow: StateFlow<LeaderboardState>

    init {
        // Loading waits until a location is set by Refresh or an override. flatMapLatest cancels an
        // unfinished load when period, group, location or a refresh changes, so an older result
        // never replaces a newer one.
        val gameModeState = combine(
            timePeriodFlow,
            groupFlow,
            rangeLocationFlow.filterNotNull(),
            refreshFlow,
        ) { timePeriod, group, location, _ ->
            LeaderboardConfiguration(timePeriod, location, group)
        }.flatMapLatest { configuration ->
            flow<GameModeData> { loadLeaderboardScores(configuration, this@LeaderboardViewModel) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GameModeData(null, InitialState()))

        // flow { emitAll } puts off the repository call until collection, and Eagerly starts that
        // collection at once in viewModelScope; each refresh runs it again.
        val learningState = refreshFlow.flatMapLatest {
            flow<Any?> { emitResult(this, this@LeaderboardViewModel) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, InitialState())
        // The challenge list reloads on every refresh, independent of period, group and location.
        val remoteConfigFlow = refreshFlow.flatMapLatest {
            flow<ListState> { loadChallengeList(this@LeaderboardViewModel) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, InitialState())

        // Each input is a stateIn flow with an initial value, so combine emits at once and
        // rebuilds the state whenever any one changes; learningState is typed Any? and is cast to
        // ListState here.
        stateFlow = combine(remoteConfigFlow, gameModeState, learningState) { challenges, scores, groups ->
            combineLeaderboards(challenges, scores, groups as ListState)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LeaderboardState(null, InitialState()))

        // Tracked once, when the view model is created.
        tracker.track(AnalyticsEvent(16))
    }

    override val state: StateFlow<LeaderboardState>
        get() = stateFlow

    override suspend fun handleAction(event: LeaderboardEvent) {
        // Branches that launch in viewModelScope return before their work is done; the other
        // branches send their action directly.
        when (val viewEvent = event as LeaderboardEvent) {
            // StateFlow skips a value equal to the current one, so the count, not the stored
            // location, makes a refresh reload.
            ViewEvent.Refresh -> viewModelScope.launch { awaitState(this@LeaderboardViewModel) }
            // The current location is passed as it stands and may be null.
            ViewEvent.LocationClicked -> send(
                GoToLocationSelector(rangeLocationFlow.value),
            )
            is RequestGoToScoreboard -> handleRangeRequest(viewEvent)
            is SetLeaderboardGroup -> viewModelScope.launch {
                val group = viewEvent.leaderboardGroup
                // The repository's store must be a CourseStorage, or this cast throws
                // ClassCastException.
                val store = preferences.store as CourseStorage
                // The group id is saved under LeaderboardGroupPref before the emit, which reloads
                // scores for the new group.
                PrefsWriter.put(store.preferences, "LeaderboardGroupPref", group.id)
                groupFlow.emit(group)
            }
            is SetTimePeriod2 -> viewModelScope.launch {
                timePeriodFlow.emit(viewEvent.timePeriod)
            }
            is SetOverriddenLeaderboardLocation -> {
                // A null location in the event falls back to the repository's stored leaderboard
                // location.
                val location = viewEvent.location ?: preferences.getLeaderboardLocation()
                viewModelScope.launch { rangeLocationFlow.emit(location) }
            }
            ViewEvent.InfoClicked -> send(ViewEffect.ShowInfo)
            is LeaderboardResult -> handleAction(ViewEvent.Refresh)
        }
    }

    /** The location selector's button: sends [GoToLocationSelector] with the location shown. */
    fun openLocationSelectorShuttleData() = onAction(ViewEvent.LocationClicked)

    /** The group picked on the page; no pick leaves the group as it is. */
    fun setLeaderboard(group: LeaderboardGroup?) {
        if (group != null) onAction(SetLeaderboardGroup(group))
    }

    /** The period picked on the page's period picker. */
    fun setPeriod(period: TimePeriod) = onAction(SetTimePeriod(period))

    /**
     * Gives the lastPlayed time of the first stat whose mode matches a game-mode item; challenge
     * items and modes with no stat give null, and any other item type throws.
     */
    internal fun findRange(item: SectionAdapterObject, scoresState: List<GameStat>): ZonedDateTime? =
        when (item) {
            is ChallengeLeaderboardItem -> null
            is GameModeLeaderboardAdapterData -> scoresState
                .find { it.gameMode == item.gameMode }
                ?.lastPlayed
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Sort key for page sections: challenges 0, ASSESSMENT 1, every other mode 2, so challenges
     * come first and assessment precedes the rest.
     */
    internal fun itemOrder(item: SectionAdapterObject): Int =
        when (item) {
            is ChallengeLeaderboardItem -> 0
            is GameModeLeaderboardAdapterData -> if (item.gameMode == GameMode.ASSESSMENT) 1 else 2
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Only a LONG_DRIVE request on a range location is checked; everything else counts as
     * available.
     */
    private suspend fun isRangeAvailable(location: LeaderboardLocation, mode: GameMode): Boolean {
        if (location !is RangeLeaderboardLocation || mode != GameMode.LONG_DRIVE) {
            return true
        }
        val id = location.rangeInternalId
        val dbItem = rangeRepository.getClubById(id).getOrNull()
        // A failed lookup or a missing club counts as available, so only an explicit false blocks
        // long drive.
        return dbItem?.longDriveLeaderboardEnabled ?: true
    }

    /**
     * Loads one Score per eligible mode; the async calls run in viewModelScope and finish before
     * the results are read in list order.
     */
    internal suspend fun loadLeaderboardsForModes(
        location: LeaderboardLocation,
        group: LeaderboardGroup,
        timePeriod: TimePeriod,
    ): Result<Map<GameMode, Score?>> {
        // Drops the six listed modes, and on a global location also drops modes that do not
        // support a global board.
        val results = GameMode.leaderboardGameModes
            .filter { mode ->
                mode !in
                        listOf(
                            GameMode.VIRTUAL_GOLF,
                            GameMode.APPROACH_CHALLENGE,
                            GameMode.CLOSEST_TO_PIN,
                            GameMode.PRECISION,
                            GameMode.DRIVING_CHALLENGE,
                            GameMode.ASSESSMENT,
                        ) &&
                        !(location is GlobalLeaderboardLocation && !mode.supportsGlobalLeaderboard)
            }.map { mode ->
                viewModelScope.async {
                    loadScore(this@LeaderboardViewModel, mode, group, timePeriod, location)
                }
            }.awaitAll()
        // The first failed mode fails the whole load.
        val values = ArrayList<Pair<GameMode, Score?>>(results.size)
        for (result in results) {
            val error = result.exceptionOrNull()
            if (error != null) {
                return Result.failure(error)
            }
            // Cannot throw here, since the failure case returned above.
            values.add(result.getOrThrow())
        }
        // Each loaded mode keeps its entry, with a null score where the player has none.
        return Result.success(values.toMap())
    }

    /**
     * Maps a tapped section to a navigation action and sends it, or sends nothing.
     */
    private suspend fun handleRangeRequest(viewEvent: RequestGoToScoreboard) {
        val item = viewEvent.item
        val fromRangeDetails = viewEvent.fromRangeDetails
        val uiEvent: LeaderboardAction? =
            when (item) {
                is ChallengeLeaderboardItem -> GoToChallengeScoreboard(item.challenge)
                is GameModeLeaderboardAdapterData -> {
                    // The location is read once, so the availability check and GoToScoreboard use
                    // the same value.
                    val location = rangeLocationFlow.value
                    if (location == null) {
                        null
                    } else if (isRangeAvailable(location, item.gameMode)) {
                        // Opening a game-mode board is tracked with the current group, period and
                        // location plus whether it came from range details.
                        rangeLocationFlow.value?.let { currentLocation ->
                            tracker.track(
                                OpenGameModeLeaderboardEvent(
                                    item.gameMode,
                                    groupFlow.value,
                                    timePeriodFlow.value,
                                    currentLocation,
                                    fromRangeDetails,
                                ),
                            )
                        }

                        // The scoreboard opens with the page's current period and group.
                        GoToScoreboard(
                            gameMode = item.gameMode,
                            timePeriod = timePeriodFlow.value,
                            group = groupFlow.value,
                            location = location,
                        )
                    } else {
                        // Sent when the range's club has its long-drive leaderboard disabled.
                        ViewEffect.LongDriveUnavailable
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        // Null arises only when no location is set yet.
        if (uiEvent != null) {
            send(uiEvent)
        }
    }
}
