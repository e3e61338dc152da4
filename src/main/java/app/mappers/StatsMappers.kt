package app.mappers

import android.os.Parcelable
import app.dralatia.mappers.LandingSurface
import app.dralatia.mappers.ShotType
import app.model.DistanceInsightArgument
import app.model.Insight
import app.model.InsightHeader
import app.model.InsightType
import app.model.KeyInsightArgument
import app.model.RecapData
import app.model.Shot
import app.model.TeeType
import app.score.GameStat
import app.ui5.GameRecapScreens
import app.ui5.StatsDialogs
import com.dralatia.library.enums.GameMode
import com.dralatia.library.gameDetails.pgaShowGame.data.Approach
import com.dralatia.library.gameDetails.pgaShowGame.data.ApproachHits
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import com.dralatia.library.gameDetails.pgaShowGame.data.Summary
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShots
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShotsHits
import com.dralatia.library.service.api.stats.models.ApiGameRecap
import com.dralatia.library.service.api.stats.models.ApiGameSession
import com.dralatia.library.service.api.stats.models.ApiGameStat
import com.dralatia.library.service.api.stats.models.ApiInsight
import com.dralatia.library.service.api.stats.models.ApiShot
import com.dralatia.library.view.model.GameSession
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/** The back end's date-times carry a UTC offset, e.g. 2024-05-01T10:00:00+02:00. */
private val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

/** A game mode's all-time stats (the first commit's StatsDialogs.toGameStat); an unknown game mode maps to null. */
fun ApiGameStat.toGameStat(): GameStat = with(StatsDialogs) { toGameStat() }

/** A shot of a session; the back end's surface and shot type numbers are the enums' ordinals. */
fun ApiShot.toShot(sessionGuid: String, clubGuid: String?): Shot = Shot(
    guid ?: "",
    clubGuid,
    sessionGuid,
    gameReportIndex,
    isHidden,
    total,
    carry,
    flatCarry,
    ballSpeed,
    launchAngle,
    landingAngle,
    curve,
    height,
    hangTime,
    nearTarget ?: 0.0,
    offTargetLine,
    score,
    distanceToTarget,
    internalId,
    strokesGained,
    distanceToPin ?: 0.0,
    landingSurface?.let { LandingSurface.entries.getOrNull(it) },
    shotType?.let { ShotType.entries.getOrNull(it) },
    holeDistance,
    pinDeltaY,
    inHazard ?: false,
    clubSpeed,
    smashFactor,
    spinRate
)

/** One game mode's part of a session recap (the first commit's GameRecapScreens.toRecapModel); each shot is tagged with the recap's session. */
fun ApiGameRecap.toRecapModel(): RecapData = GameRecapScreens.toRecapModel(this)

/**
 * A played session. [clubGuid], when given, tags every shot with that club (the club's own
 * session list); otherwise each shot keeps the club it was played with.
 */
fun ApiGameSession.toGameSession(clubGuid: String?): GameSession = GameSession(
    gameId = guid,
    userId = userId,
    internalId = internalId ?: 0,
    internalRangeId = internalRangeId,
    displayName = displayName,
    timestamp = timestamp,
    gameMode = gameMode,
    score = score ?: 0.0,
    configurationId = configurationId,
    courseId = courseId,
    teeId = teeId,
    holeSet = holeSet,
    shots = shots.map { it.toShot(guid, clubGuid ?: it.userClubGuid) },
    courseName = courseName,
    hole = hole,
    targetDistance = targetDistance,
    performanceHandicap = performanceHcp ?: 0.0,
    referenceHandicap = referenceHcp ?: 0.0,
    strokesGained = strokesGained ?: 0.0,
    strokesGainedDriving = strokesGainedDriving ?: 0.0,
    strokesGainedApproaches = strokesGainedApproaches ?: 0.0,
    mulligans = mulligans ?: 0,
    insights = insights?.map { it.toInsight() } ?: emptyList(),
    pgaShowGameDetailsData = pgaShowGameDetails(),
    hasLaunchMonitorStats = hasLaunchMonitorStats
)

/** A header or text key of the back end, e.g. "insights_left", is an [InsightHeader]'s key. */
private fun insightKey(key: String): InsightHeader? = InsightHeader.entries.firstOrNull { it.key == key }

/** Arguments are numbers (distances in metres) or text keys. */
private fun insightArgs(args: List<String>): List<Parcelable> = args.mapNotNull<String, Parcelable> { arg ->
    arg.toDoubleOrNull()?.let { DistanceInsightArgument(it) } ?: insightKey(arg)?.let { KeyInsightArgument(it) }
}

fun ApiInsight.toInsight(): Insight = Insight(
    insightKey(header),
    insightArgs(headerArgs),
    insightKey(insight),
    insightArgs(insightArgs),
    insightKey(insightDetails),
    if (success) InsightType.STRENGTH else InsightType.WEAKNESS
)

/**
 * The PGA Show game's details: its approach and tee-shot dispersions. Only a PGA Show session
 * that has both carries them.
 */
private fun ApiGameSession.pgaShowGameDetails(): PGAShowGameDetailsData? {
    if (gameMode != GameMode.PGA_SHOW_GAME.serverId) return null
    val approaches = shotDispersionApproaches ?: return null
    val driving = shotDispersionDriving ?: return null
    val approachShots = approaches.center + approaches.north + approaches.south + approaches.west + approaches.east
    val teeShots = driving.center + driving.left + driving.right
    fun percent(hits: Int, of: Int) = if (of == 0) 0 else hits * 100 / of
    return PGAShowGameDetailsData(
        OffsetDateTime.parse(timestamp, OFFSET_DATE_TIME),
        Summary(performanceHcp ?: 0.0, targetsHit ?: 0),
        Approach(
            approachShots,
            performanceHcpApproaches ?: 0.0,
            avgFromPinApproaches ?: 0.0,
            within15Approaches ?: 0,
            approaches.centerDiameter,
            ApproachHits(approaches.center, approaches.north, approaches.south, approaches.west, approaches.east),
            ApproachHits(
                percent(approaches.center, approachShots), percent(approaches.north, approachShots),
                percent(approaches.south, approachShots), percent(approaches.west, approachShots),
                percent(approaches.east, approachShots)
            )
        ),
        TeeShots(
            teeShots,
            performanceHcpDriving ?: 0.0,
            averageDistanceTee ?: 0.0,
            longestShotTee ?: 0.0,
            driving.centerWidth,
            TeeShotsHits(driving.center, driving.left, driving.right),
            TeeShotsHits(percent(driving.center, teeShots), percent(driving.left, teeShots), percent(driving.right, teeShots))
        )
    )
}

/** A tee's back-end id; any id not listed, a differently cased one too, is the long tee. */
fun parseTeeColor(teeId: String): TeeType = when (teeId) {
    "silver" -> TeeType.SILVER
    "white" -> TeeType.WHITE
    "yellow" -> TeeType.YELLOW
    "mid" -> TeeType.MID
    "red" -> TeeType.RED
    "blue" -> TeeType.BLUE
    "gold" -> TeeType.GOLD
    "black" -> TeeType.BLACK
    "green" -> TeeType.GREEN
    "short" -> TeeType.SHORT
    "taupe" -> TeeType.TAUPE
    else -> TeeType.LONG
}
