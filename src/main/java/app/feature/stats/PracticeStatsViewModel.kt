package app.feature.stats

import analytics3.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.shots.flow.ViewModelBase
import app.chart2.ChartInput
import app.chart2.ShotLineChartDataPoint
import app.course.StatsRepository
import app.course.UserClubRepository
import app.dralatia.mappers.ScoreType2
import app.model.Game
import app.model.Shot
import app.ui5.MathUtils.Companion.formatDecimal
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import leaderboard2.combineClubStats
import scorelabels.ShotLineMarkerLabel
import kotlin.math.roundToInt

/**
 * One club's practice stats (ClubDetailFragment): the club's sessions from the app's cache, which the
 * back end's sessions of the club refresh, as a chart of its shots, their average and the sessions by
 * year, in the chosen score type and the user's units ([statsCalculator]).
 */
class PracticeStatsViewModel(
    val statsRepository: StatsRepository,
    val tracker: AnalyticsTracker,
    val statsCalculator: ScoreFormatter,
    val rangeRepository: UserClubRepository
) : ViewModelBase<ClubDetailState, ClubDetailAction, ClubDetailEffect>() {

    // to toggle between carry and total distance flats
    val scoreTypeSelection = MutableStateFlow(
        when (statsRepository.getScoreType().ordinal) {
            // The stored score type must have ordinal 0 or 1; any other value throws while this
            // view model is being built.
            0 -> ScoreTypeSelection.FLAT_CARRY
            1 -> ScoreTypeSelection.TOTAL_DISTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    )

    /**
     * Has no replay, so a club guid emitted before anything collects is lost. selectedClub
     * collects eagerly from construction on.
     */
    val clubUpdateChannel = MutableSharedFlow<String>()

    /**
     * Stays null until the first club id arrives. Picking another club cancels the observation of
     * the previous one.
     */
    val selectedClub: StateFlow<Club?> = clubUpdateChannel
        .flatMapLatest { clubGuid -> statsRepository.observeClub(clubGuid) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine waits until every source has emitted, so the state stays at ClubStatsLoading until a
     * club is selected and its cached sessions arrive. A club the cache does not hold never
     * leaves loading.
     */
    override val state: StateFlow<ClubDetailState> = combine(
        scoreTypeSelection,
        selectedClub.filterNotNull()
            .flatMapLatest { club -> statsRepository.observeClubSessions(club.guid) },
        selectedClub.filterNotNull()
    ) { scoreType, games, club ->
        combineClubStats(scoreType, games, club)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ClubDetailState(scoreTypeSelection.value, null, ClubStatsLoading)
    )

    /** The cached [games] with the selected club's shots, summed up in [scoreType]. */
    suspend fun computeSummary(games: List<Game>, scoreType: ScoreTypeSelection): ClubStats {
        val club = selectedClub.value ?: return ClubStatsLoading
        val sessions = games.map { game ->
            game.toGameSession(statsRepository.statsCache.observeShotsForClub(game.gameId, club.guid).first())
        }
        return createState(sessions, scoreType)
    }

    private suspend fun createState(games: List<GameSession>, scoreType: ScoreTypeSelection): ClubStats {
        // Returns before any sorting or averaging, so the chart code below never sees zero
        // sessions.
        if (games.isEmpty()) {
            return ClubStatsEmpty
        }

        // Sessions are ordered first, then the shots within each one, so chart points follow that
        // order. Hidden shots are left out of the chart and the averages.
        val shots = games.sortedBy { session -> session.timeStampAsDate }
            .flatMap { session -> session.shots.sortedBy { shot -> shot.gameReportIndex } }
            .filter { shot -> !shot.isHidden }

        // A shot is skipped when it has no value; only club speed, smash factor and spin rate can
        // be missing.
        val points = shots.mapNotNull { shot ->
            shotValue(shot, scoreType)?.let { value ->
                val (shown, text, unit) = display(value, scoreType)
                ShotLineChartDataPoint(shown, ShotLineMarkerLabel(text + unit, null))
            }
        }

        // Example: values 100, 120 and 140 give average 120 and max 140. The upper bound is then
        // 140 + 120 = 260, or 280 for height and hang time. Angles are always capped at 90.
        val chart = if (points.isNotEmpty()) {
            val values = points.map { it.y.toFloat() }
            val average = values.average().toFloat()
            val max = values.max()
            // upper bound of the chart's value axis
            val upperBound = when (scoreType) {
                ScoreTypeSelection.LAUNCH_ANGLE, ScoreTypeSelection.LANDING_ANGLE -> 90.0f
                ScoreTypeSelection.HEIGHT, ScoreTypeSelection.HANG_TIME -> max * 2
                else -> max + average.toInt()
            }
            ChartInput(points, average, Pair(0.0f, upperBound))
        } else {
            ChartInput(emptyList(), 0.0f, Pair(0.0f, 0.0f))
        }

        val summary = AverageScoreHeader(scoreType, average(shots, scoreType))
        val sessionGroups = getSessionGroups(games, scoreType)
        return ScoreChartData(summary, chart, sessionGroups)
    }

    /** The shot's stored value of [scoreType] (metres, metres per second, degrees, seconds), or null. */
    private fun shotValue(shot: Shot, scoreType: ScoreTypeSelection): Double? = when (scoreType) {
        ScoreTypeSelection.FLAT_CARRY -> shot.flatCarry
        ScoreTypeSelection.TOTAL_DISTANCE -> shot.total
        ScoreTypeSelection.BALL_SPEED -> shot.ballSpeed
        ScoreTypeSelection.LAUNCH_ANGLE -> shot.launchAngle
        ScoreTypeSelection.HEIGHT -> shot.height
        ScoreTypeSelection.LANDING_ANGLE -> shot.landingAngle
        ScoreTypeSelection.HANG_TIME -> shot.hangTime
        ScoreTypeSelection.CLUB_SPEED -> shot.clubSpeed
        ScoreTypeSelection.SMASH_FACTOR -> shot.smashFactor
        ScoreTypeSelection.SPIN_RATE -> shot.spinRate?.toDouble()
    }

    /** [value] as shown: the number in the user's units, its text and its unit's text. */
    private fun display(value: Double, scoreType: ScoreTypeSelection): Triple<Double, String, String> {
        val type = when (scoreType) {
            ScoreTypeSelection.CLUB_SPEED -> ScoreType2.BALL_SPEED
            ScoreTypeSelection.SMASH_FACTOR -> return Triple(value, formatDecimal(value.toFloat()), "")
            ScoreTypeSelection.SPIN_RATE -> return Triple(value, value.roundToInt().toString(), "")
            else -> ScoreType2.valueOf(scoreType.name)
        }
        val shown = statsCalculator.makeValue(type, value, 0)
        return Triple(shown.value, statsCalculator.valueText(shown), statsCalculator.unitSuffix(shown))
    }

    /** The shots' average in [scoreType] as (text, unit text); null when no shot has a value. */
    private fun average(shots: List<Shot>, scoreType: ScoreTypeSelection): Pair<String, String>? =
        shots.mapNotNull { shotValue(it, scoreType) }.ifEmpty { null }?.average()
            ?.let { display(it, scoreType) }?.let { (_, text, unit) -> Pair(text, unit) }

    override suspend fun handleAction(action: ClubDetailAction) {
        // Navigation actions do nothing while no club is selected.
        when (action) {
            is ClubDetailViewIntent -> {
                clubUpdateChannel.emit(action.clubId)
                // The back end's sessions of the club go to the cache, which the state watches.
                val club = statsRepository.fetchClub(action.clubId)
                if (club != null) {
                    statsRepository.refreshClubSessions(GameMode.MY_PRACTICE, club)
                        .onFailure { error -> sendEffect(ShowNetworkError(error)) }
                }
            }

            ClubDetailAction.AddClubSelected -> {
                val club = selectedClub.value
                if (club != null) {
                    // Passes the current score type so the selector opens on the same metric.
                    sendEffect(GoToScoreTypeSelector(scoreTypeSelection.value, club.guid))
                }
            }

            ClubDetailAction.OnClubNickNameSelected -> {
                val club = selectedClub.value
                if (club != null) {
                    sendEffect(GoToAddClub(club))
                }
            }
        }
    }

    /** The page's intent, sent and handled in turn. */
    suspend fun onIntent(intent: ClubDetailAction) = intents.send(intent)

    /** The score type selector's answer (a [ScoreTypeSelection] under "result_score_type"). */
    fun onScoreTypeResult(bundle: Bundle) {
        (bundle.getSerializable("result_score_type") as? ScoreTypeSelection)?.let { scoreTypeSelection.value = it }
    }

    /** A session of the list opens its details. */
    fun onGameSelected(game: GameSummary) {
        val club = selectedClub.value ?: return
        viewModelScope.launch { sendEffect(GoToGameDetails(game.gameId, game.rangeName, club)) }
    }

    // on failure an error effect is sent and an empty list is returned
    suspend fun getSessionGroups(games: List<GameSession>, scoreType: ScoreTypeSelection): List<StatsBase> {
        // Newest first, under a header for each year; a session gets its range's name.
        val result = rangeRepository.fetchUserClubs().map { ranges ->
            games.sortedByDescending { it.timeStampAsDate }.groupBy { it.year }.flatMap { (year, sessions) ->
                listOf(HeaderItem(year, scoreType)) + sessions.map { session ->
                    val shots = session.shots.filter { shot -> !shot.isHidden }
                    GameSummary(session.gameId, session.timeStampAsDate,
                        ranges.find { it.internalId == session.internalRangeId }?.name, average(shots, scoreType))
                }
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowNetworkError(error))
        }
        return result.getOrElse { emptyList() }
    }
}
