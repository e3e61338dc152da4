package app.feature.stats

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.shots.flow.ViewModelBase
import chart.ChartData
import chart.ChartPoint
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import app.course.StatsRepository
import format.formatDecimal
import format.formatMeasurement
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import labels.ValueLabel
import logging.logResult
import measure.CurveUnit
import measure.Degrees
import measure.MeasureUnit
import measure.Measurement
import measure.Rpm
import metrics.MetricKind
import numbers.roundForDisplay
import app.auth.SessionHelper
import app.contacts.SessionRepository
import units.UnitConverter
import kotlin.math.roundToInt

internal class PracticeStatsViewModel(
    val statsRepository: StatsRepository,
    val tracker: AnalyticsTracker,
    val statsCalculator: UnitConverter,
    val sessionRepository: SessionRepository,
    val sessionHelper: SessionHelper
) : ViewModelBase<PracticeStatsScreenStateHolder, PracticeStatsScreenAction, PracticeStatsScreenEffect>() {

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
     * Stays null until the first CHANGE_CLUB. Picking another club cancels the observation of the
     * previous one.
     */
    val selectedClub: StateFlow<Club?> = clubUpdateChannel
        .flatMapLatest { clubGuid -> statsRepository.observeClub(clubGuid) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine waits until every source has emitted, so the state stays at StatsLoading until a
     * club is selected and its sessions arrive. A club whose id lookup returns null never leaves
     * loading.
     */
    override val uiState: StateFlow<PracticeStatsScreenStateHolder> = combine(
        scoreTypeSelection,
        selectedClub.filterNotNull()
            .mapLatest { club -> statsRepository.getClubId(club) }
            .filterNotNull()
            .flatMapLatest { clubId -> statsRepository.observeGameSessions(clubId) },
        selectedClub.filterNotNull()
    ) { scoreType, games, club ->
        PracticeStatsScreenStateHolder(scoreType, club, createState(games, scoreType))
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PracticeStatsScreenStateHolder(
            when (statsRepository.getScoreType().ordinal) {
                0 -> ScoreTypeSelection.FLAT_CARRY
                1 -> ScoreTypeSelection.TOTAL_DISTANCE
                else -> throw NoWhenBranchMatchedException()
            },
            null,
            StatsLoading
        )
    )

    private suspend fun createState(games: List<GameSession>, scoreType: ScoreTypeSelection): StatsContent {
        // Returns before any sorting or averaging, so the chart code below never sees zero
        // sessions.
        if (games.isEmpty()) {
            return StatsEmpty
        }

        // Sessions are ordered first, then the shots within each one, so chart points follow that
        // order. Excluded shots are left out of the chart only.
        val shots = games.sortedWith(SessionOrder(3))
            .flatMap { session -> session.shots.sortedWith(SessionOrder(4)) }
            .filter { shot -> !shot.excluded }

        // A shot is skipped when its value or its label is null. Only club speed, smash factor and
        // spin rate can be null.
        val points = shots.mapNotNull { shot ->
            val value: Number? = when (scoreType) {
                ScoreTypeSelection.FLAT_CARRY -> statsCalculator.convertDistance(shot.carry)
                ScoreTypeSelection.TOTAL_DISTANCE -> statsCalculator.convertDistance(shot.totalDistance)
                ScoreTypeSelection.BALL_SPEED -> statsCalculator.convertSpeed(shot.ballSpeed)
                ScoreTypeSelection.LAUNCH_ANGLE -> shot.launchAngle.roundToInt()
                ScoreTypeSelection.APEX_HEIGHT -> statsCalculator.convertDistance(shot.apexHeight)
                ScoreTypeSelection.LANDING_ANGLE -> shot.landingAngle.roundToInt()
                ScoreTypeSelection.CURVE -> shot.curve.roundToInt()
                ScoreTypeSelection.CLUB_SPEED -> shot.clubSpeed?.let { statsCalculator.convertSpeed(it) }
                ScoreTypeSelection.SMASH_FACTOR -> shot.smashFactor
                ScoreTypeSelection.SPIN_RATE -> shot.spinRate
            }

            val unitSettings = statsCalculator.unitSettings
            // formatted text of the value and the unit it is shown in
            val label: Pair<String, MeasureUnit?>? = when (scoreType) {
                ScoreTypeSelection.FLAT_CARRY ->
                    formatMeasurement(MetricKind.DISTANCE, shot.carry, unitSettings.distanceUnit)
                ScoreTypeSelection.TOTAL_DISTANCE ->
                    formatMeasurement(MetricKind.DISTANCE, shot.totalDistance, unitSettings.distanceUnit)
                ScoreTypeSelection.BALL_SPEED ->
                    formatMeasurement(MetricKind.SPEED, shot.ballSpeed, unitSettings.speedUnit)
                ScoreTypeSelection.LAUNCH_ANGLE -> {
                    val converted = Degrees.conversionFactor * shot.launchAngle.toFloat() / 1.0f
                    Pair(roundForDisplay(Measurement(converted, Degrees).value, true).toString(), Degrees)
                }
                ScoreTypeSelection.APEX_HEIGHT ->
                    formatMeasurement(MetricKind.DISTANCE, shot.apexHeight, unitSettings.distanceUnit)
                ScoreTypeSelection.LANDING_ANGLE -> {
                    val converted = Degrees.conversionFactor * shot.landingAngle.toFloat() / 1.0f
                    Pair(roundForDisplay(Measurement(converted, Degrees).value, true).toString(), Degrees)
                }
                ScoreTypeSelection.CURVE -> {
                    val converted = CurveUnit.conversionFactor * shot.curve.toFloat() / 1.0f
                    Pair(roundForDisplay(Measurement(converted, CurveUnit).value, true).toString(), CurveUnit)
                }
                ScoreTypeSelection.CLUB_SPEED -> shot.clubSpeed?.let {
                    formatMeasurement(MetricKind.SPEED, it, unitSettings.speedUnit)
                }
                ScoreTypeSelection.SMASH_FACTOR -> shot.smashFactor?.let {
                    Pair(formatDecimal(it.toFloat()), null)
                }
                ScoreTypeSelection.SPIN_RATE -> shot.spinRate?.let {
                    val converted = Rpm.conversionFactor * it.toFloat() / 1.0f
                    Pair(roundForDisplay(Measurement(converted, Rpm).value, true).toString(), Rpm)
                }
            }

            // Requiring both fields keeps every chart point paired with a label.
            if (value == null || label == null) {
                null
            } else {
                ChartPoint(value, ValueLabel(label.first, label.second))
            }
        }

        // Example: values 100, 120 and 140 give average 120 and max 140. The upper bound is then
        // 140 + 120 = 260, or 280 for apex height and curve. Angles are always capped at 90.
        val chart = if (points.isNotEmpty()) {
            val values = points.map { it.value.toFloat() }
            val average = values.average().toFloat()
            val max = values.max()
            // upper bound of the chart's value axis
            val upperBound = when (scoreType) {
                ScoreTypeSelection.LAUNCH_ANGLE, ScoreTypeSelection.LANDING_ANGLE -> 90.0f
                ScoreTypeSelection.APEX_HEIGHT, ScoreTypeSelection.CURVE -> max * 2
                else -> max + average.toInt()
            }
            ChartData(points, average, Pair(0.0f, upperBound))
        } else {
            ChartData(emptyList(), 0.0f, Pair(0.0f, 0.0f))
        }

        // The summary is built from every shot, excluded ones included, unlike the chart.
        val allShots = games.flatMap { it.shots }
        val summary = ScoreSummary(scoreType, sessionHelper.calculateSummary(allShots, scoreType))
        val sessionGroups = getSessionGroups(games, scoreType)
        return StatsLoaded(summary, chart, sessionGroups)
    }

    override suspend fun reduceAction(action: PracticeStatsScreenAction) {
        // Navigation actions do nothing while no club is selected.
        when (action) {
            is CHANGE_CLUB -> clubUpdateChannel.emit(action.clubGuid)

            is CHANGE_SCORE_TYPE -> scoreTypeSelection.emit(action.newScoreType)

            is CHANGE_SESSION -> {
                val club = selectedClub.value
                if (club != null) {
                    sendEffect(NavigateToSession(action.sessionId, action.session, club))
                }
            }

            is SHOW_SHOTS -> {
                val club = selectedClub.value
                if (club != null) {
                    // Passes the current score type so the shot list opens on the same metric.
                    sendEffect(NavigateToShots(scoreTypeSelection.value, club.guid))
                }
            }

            OPEN_CLUB -> {
                val club = selectedClub.value
                if (club != null) {
                    sendEffect(NavigateToClub(club))
                }
            }
        }
    }

    // on failure an error effect is sent and an empty list is returned
    suspend fun getSessionGroups(games: List<GameSession>, scoreType: ScoreTypeSelection): List<*> {
        // The failure is logged before the error effect is sent.
        val result = runCatching { sessionRepository.groupSessionsByYear(games, scoreType) }
        logResult(result)
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowError(error))
        }
        return result.getOrElse { emptyList<Any>() }
    }
}
