package app.feature.stats

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.config.sync.ClubSyncRepository
import app.course.StatsRepository
import app.model.Game
import app.model.Shot
import app.persistence.PGAShowGameDetailsEntity
import app.ui7.GameDataMapper
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import location.dao.ShotQueryCallable

/*
 * The loads of one session's stats that LoadGameStatsJob combines for a club's session: the cache,
 * watched (cached data wins), then the back end's copy, then the cached session as a whole.
 */

/**
 * The cached session [gameSessionId] with the shots of club [clubGuid], again each time the cached
 * shots change; null while the session or any of the club's shots is not cached.
 */
fun ClubSyncRepository.observeStats(gameSessionId: String, clubGuid: String): Flow<GameSessionData?> =
    observeShotsForClub(gameSessionId, clubGuid).map { shots ->
        shots.takeIf { it.isNotEmpty() }?.let { getGameById(gameSessionId)?.toGameSession(it) }?.let(::GameSessionData)
    }

/** The session as the back end gives it, all its shots (refreshSessions caches it too); null when it can't be had. */
suspend fun StatsRepository.loadAndEmitFirstStats(collector: FlowCollector<GameSessionData?>, gameSessionId: String) {
    collector.emit(refreshSessions(listOf(gameSessionId)).getOrNull()?.firstOrNull()?.let(::GameSessionData))
}

/** The session as it was cached, all its shots that are not hidden; null when it is not cached. */
suspend fun StatsRepository.loadAndEmitSecondStats(collector: FlowCollector<GameSessionData?>, gameSessionId: String) {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM shots WHERE gameSessionGuid = ? AND isHidden = 0", 1)
    query.bindString(1, gameSessionId)
    val shots = CoroutinesRoom.execute(
        statsCache.shotsDao.database, false, CancellationSignal(), ShotQueryCallable(statsCache.shotsDao, query, 1)
    ) as List<Shot>
    collector.emit(statsCache.getGameById(gameSessionId)?.toGameSession(shots)?.let(::GameSessionData))
}

/** A cached game row with its [shots] (the cache keeps no insights or course of a session). */
internal fun Game.toGameSession(shots: List<Shot>) = GameSession(
    gameId = gameId,
    userId = userId,
    internalId = internalId,
    internalRangeId = rangeId.toInt(),
    displayName = displayName,
    timestamp = timestamp,
    gameMode = gameMode,
    score = score,
    shots = shots,
    performanceHandicap = performanceHandicap,
    referenceHandicap = referenceHandicap,
    strokesGained = strokesGained,
    strokesGainedDriving = strokesGainedDriving,
    strokesGainedApproaches = strokesGainedApproaches,
    mulligans = mulligans,
    hasLaunchMonitorStats = hasLaunchMonitorStats
)

/** The cached session [gameSessionId] with its shots that are not hidden, null when it is not cached: what GameDetailsViewModel reads before it asks the back end. */
suspend fun StatsRepository.fetchCachedSession(gameSessionId: String): GameSession? {
    var session: GameSession? = null
    loadAndEmitSecondStats({ session = it?.gameSession }, gameSessionId)
    // A PGA Show game's details are cached in their own table (GameDataMapper reads them back).
    val details = (statsCache.getPgaShowGameDetails(gameSessionId) as PGAShowGameDetailsEntity?)?.let(GameDataMapper::toGameDetailsData)
    return if (details == null) session else session?.copy(pgaShowGameDetailsData = details)
}
