/*
 * Loads one session recap and turns it into a single UI state for a flow collector. The repository
 * call runs inside a coroutine scope, and its result is cast to SessionRecapData. Any exception,
 * including a failed cast, is caught and becomes RecapFailed. On success, game recaps are grouped
 * by recap class and each group is merged through ResultUtils.combineEntries. The warm-up group is
 * reduced further to per-shot maxima, and Angry Birds is included only when its feature flag is
 * on.
 */
package app.recap

import common.DateFormats
import app.ui5.ResultUtils
import app.model.AngryBirdsRecap
import app.model.AssessmentRecap
import app.model.ApproachShotChallengeRecap
import app.model.CaptureTheFlagRecap
import app.model.ClosestToPinRecap
import app.model.DrivingChallengeRecap
import app.model.Shot as EventItemRecap
import app.model.GameModeRecap
import app.model.GoFishRecap
import app.model.LongDriveRecap
import app.model.MyPracticeRecap
import app.model.PgaShowGameRecap
import app.model.PointsGameRecap
import app.model.PrecisionProRecap
import app.model.PrecisionSeriesRecap
import app.model.TaldaBexRecap
import app.model.WarmUpRecap
import results.reportFailure
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.ZonedDateTime
import app.stats2.SessionRecapStats

/**
 * Implements the suspend function type that the flow builder takes, so RecapViewModel passes an
 * instance straight to flow(...) and invoke runs once per collection.
 */
class LoadRecapContinuation(private val viewModel: RecapViewModel) : suspend (FlowCollector<BaseStateHolder>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<BaseStateHolder>) {
        val result = runCatching {
            // coroutineScope gives the repository a scope and suspends until all work started in
            // it finishes; the as cast throws inside runCatching when the value is not a
            // SessionRecapData.
            coroutineScope { viewModel.repository.loadSessionRecapData(this) } as SessionRecapData
        }
        // Called before branching, so it sees the result on both the success and failure paths.
        result.reportFailure()
        val error = result.exceptionOrNull()

        val recap: BaseStateHolder = if (error == null) {
            // error is null only when runCatching succeeded, so the value is present here and the
            // cast only drops the nullable type.
            val r = result.getOrNull() as SessionRecapData
            val sessionRecap = r.sessionRecap
            // Time played is formatted as the span from startedOn to the value of ZonedDateTime.now().
            val timePlayed = DateFormats.formatDuration(viewModel.dateService.context,
                sessionRecap.startedOn,
                ZonedDateTime.now()
            )
            // The flag is read once per load, so changing it later does not alter a state already
            // emitted. Because timePlayed uses the current time, two loads of the same data
            // normally produce unequal RecapLoaded values.
            val isAngryBirdsEnabled = viewModel.featureFlagManager.isEnabled("is_angry_birds_enabled")

            // Each game mode receives only the recaps of its own class; combineEntries can return
            // null, as warmUp relies on, leaving that mode's property null.
            RecapLoaded(
                timePlayed = timePlayed,
                rangeName = r.range?.name,
                stats = SessionRecapStats(sessionRecap.tracedShots, sessionRecap.modesPlayed, sessionRecap.minutesOfPlay, sessionRecap.maxDistance),
                warmUp = this.warmUp(sessionRecap.gameRecaps),
                myPractice = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(MyPracticeRecap::class.java)),
                longDrive = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(LongDriveRecap::class.java)),
                closestToPin = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(ClosestToPinRecap::class.java)),
                approachShotChallenge = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(ApproachShotChallengeRecap::class.java)),
                captureTheFlag = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(CaptureTheFlagRecap::class.java)),
                drivingChallenge = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(DrivingChallengeRecap::class.java)),
                goFish = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(GoFishRecap::class.java)),
                pointsGame = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(PointsGameRecap::class.java)),
                precisionPro = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(PrecisionProRecap::class.java)),
                precisionSeries = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(PrecisionSeriesRecap::class.java)),
                taldaBex = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(TaldaBexRecap::class.java)),
                assessment = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(AssessmentRecap::class.java)),
                pgaShowGame = ResultUtils.combineEntries(sessionRecap.gameRecaps.filterIsInstance(PgaShowGameRecap::class.java)),
                angryBirds = this.angryBirds(sessionRecap.gameRecaps, isAngryBirdsEnabled),
                challenges = r.challenges
            )
        } else {
            RecapFailed(error)
        }

        flowCollector.emit(recap)
    }

    /**
     * Returns null when combineEntries yields null for the warm-up recaps, so the loaded state has
     * no warm-up section.
     */
    private fun warmUp(gameRecaps: Iterable<*>): WarmUpRecapState? {
        val recap = ResultUtils.combineEntries(gameRecaps.filterIsInstance(WarmUpRecap::class.java)) ?: return null
        return recap.run {
            // The three OrNull calls fill the nullable fields maxClubSpeed, maxSmashFactor and
            // maxSpinRate; the other maxima fill non-null fields.
            WarmUpRecapState(
                tracedShots = recap.tracedShots,
                maxTotalDistance = ShotStats.maxOf(wrapSessionItems, EventItemRecap::total),
                maxFlatCarry = ShotStats.maxOf(wrapSessionItems) { it.flatCarry },
                maxBallSpeed = ShotStats.maxOf(wrapSessionItems) { it.ballSpeed },
                maxClubSpeed = ShotStats.maxOfOrNull(wrapSessionItems, EventItemRecap::clubSpeed),
                maxSmashFactor = ShotStats.maxOfOrNull(wrapSessionItems, EventItemRecap::smashFactor),
                maxSpinRate = ShotStats.maxOfOrNull(wrapSessionItems) { it.spinRate },
                maxHangTime = ShotStats.maxOf(wrapSessionItems) { it.hangTime },
                maxHeight = ShotStats.maxOf(wrapSessionItems) { it.height },
                absMaxCurve = ShotStats.absMaxOf(wrapSessionItems) { it.curve },
                absMinCurve = ShotStats.absMinOf(wrapSessionItems) { it.curve }
            )
        }
    }

    /**
     * With the flag off this returns null without filtering, so Angry Birds recaps are left out of
     * the loaded state.
     */
    private fun angryBirds(gameRecaps: Iterable<*>, isAngryBirdsEnabled: Boolean): GameModeRecap? {
        if (!isAngryBirdsEnabled) return null
        return ResultUtils.combineEntries(gameRecaps.filterIsInstance<AngryBirdsRecap>())
    }
}
