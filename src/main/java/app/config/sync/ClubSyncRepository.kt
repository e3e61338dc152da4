/*
 * Reads and writes club, shot, game and game-details rows through Room. Each operation is a
 * callable passed to CoroutinesRoom, so callers suspend instead of blocking. Queries are built as
 * RoomSQLiteQuery objects with 1-based bindings and either run once with execute, or become Flows
 * through createFlow, which re-query when the shots table changes. The sync methods chain these
 * steps: updateClubs merges server clubs into local ones, saveGameSessions stores shots, then
 * games, then details, and syncGameShots moves shots between clubs before refreshing bridge rows
 * and both clubs' averages. Every execute call is a separate database operation, so a method that
 * fails partway keeps the steps it already finished.
 */
package app.config.sync

import android.content.SharedPreferences
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import com.dralatia.library.persistence.model.InsightEntity
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import location.dao.BatchWriteTask
import location.dao.ClubQueryTask
import location.dao.ClubWriteTask
import location.dao.DaoRegistry
import location.dao.DistanceAverageWriteTask
import location.dao.DistanceAverages
import location.dao.GameRoundQueryCallable
import location.dao.LazyDaoHolder
import location.dao.SessionQueries
import location.dao.ShotDaoImpl
import location.dao.ShotQueryCallable
import kotlinx.coroutines.flow.Flow
import model.ClubGameBridge
import app.model.Game
import app.model.Shot
import app.persistence.DaoHolder
import app.persistence.PGAShowGameDetailsEntity
import app.db.access.DatabaseTask
import app.db.access.DatabaseWriteCallable
import app.insight.InsightArguments

/**
 * Every operation pairs one injected holder's database with a task built on that same holder plus
 * a fixed number, so a holder and its task must always come from the same store.
 */
class ClubSyncRepository(
    val sp: SharedPreferences,
    val clubsDao: DaoRegistry,
    val shotsDao: ShotDaoImpl,
    val gamesDao: LazyDaoHolder,
    val clubGameBridgeDao: SessionQueries,
    val pgaShowGameDetailsDao: DaoHolder
) {

    /**
     * Runs two separate writes: the ClubWriteTask that updateClubs also uses for clubs the server
     * dropped, then a bridge task keyed by the club's guid. They are not one transaction, so the
     * first write stays if the second fails.
     */
    suspend fun deleteClub(club: Club) {
        CoroutinesRoom.execute(clubsDao.database, true, ClubWriteTask(clubsDao, club, 1))
        CoroutinesRoom.execute(clubGameBridgeDao.database, true, DatabaseTask(clubGameBridgeDao, 17, club.guid))
    }

    /**
     * Hidden shots are left out, and AVG yields NULL when no rows match. A null guid binds NULL,
     * and clubGuid = NULL is never true in SQL, so it also gives NULL averages. For example,
     * visible carries of 140 and 160 average to 150.
     */
    suspend fun getClubAverages(clubGuid: String?): DistanceAverages {
        val query = RoomSQLiteQuery.acquire(
            "SELECT AVG(shots.flatCarry) as flatCarryAverage, AVG(shots.total) as totalAverage FROM shots\nWHERE clubGuid = ? AND shots.isHidden = 0",
            1
        )
        if (clubGuid == null) query.bindNull(1) else query.bindString(1, clubGuid)
        return CoroutinesRoom.execute(
            gamesDao.database, false, CancellationSignal(), GameRoundQueryCallable(gamesDao, query, 2)
        ) as DistanceAverages
    }

    /**
     * A null id binds NULL, which matches no row because SQL equality with NULL is never true.
     */
    suspend fun getGameById(gameId: String?): Game? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM games WHERE gameId = ?",
            1
        )
        if (gameId == null) query.bindNull(1) else query.bindString(1, gameId)
        return CoroutinesRoom.execute(
            gamesDao.database, false, CancellationSignal(), GameRoundQueryCallable(gamesDao, query, 0)
        ) as Game?
    }

    /**
     * The result comes back untyped from DatabaseTask, so callers decide what to cast it to.
     */
    suspend fun getPgaShowGameDetails(gameSessionId: String?): Any? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM pga_show_game_details WHERE gameSessionId = ?",
            1
        )
        if (gameSessionId == null) query.bindNull(1) else query.bindString(1, gameSessionId)
        return CoroutinesRoom.execute(
            pgaShowGameDetailsDao.database, false, CancellationSignal(), DatabaseTask(pgaShowGameDetailsDao, 6, query)
        )
    }

    /**
     * Both ids are non-null and bound in the order of the ? marks. createFlow re-runs the query
     * each time Room invalidates the shots table, so the Flow emits a fresh list after any write
     * to shots, not just writes to this club.
     */
    fun observeShotsForClub(gameId: String, clubId: String): Flow<List<Shot>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM shots WHERE gameSessionGuid = ? AND clubGuid = ?",
            2
        )
        query.bindString(1, gameId)
        query.bindString(2, clubId)
        return CoroutinesRoom.createFlow(
            shotsDao.database, false, arrayOf("shots"), ShotQueryCallable(shotsDao, query, 0)
        ) as Flow<List<Shot>>
    }

    /** The shots of these guids, again each time the shots table changes. */
    fun getShotsByGuid(guids: List<String>): Flow<List<Shot>> {
        // appendPlaceholders writes guids.size comma-separated ? marks, and acquire reserves the
        // same count, so bind i + 1 lines up with the i-th guid. For three guids the SQL ends in
        // IN (?,?,?).
        val sql = buildString {
            append("SELECT * FROM shots WHERE guid IN (")
            appendPlaceholders(this, guids.size)
            append(")")
        }
        val query = RoomSQLiteQuery.acquire(sql, guids.size)
        guids.forEachIndexed { i, guid -> query.bindString(i + 1, guid) }
        return CoroutinesRoom.createFlow(
            shotsDao.database, false, arrayOf("shots"), ShotQueryCallable(shotsDao, query, 0)
        ) as Flow<List<Shot>>
    }

    /**
     * Runs as a one-shot read, and syncGameShots calls it to find the shots to move.
     */
    suspend fun getShotsByReportIndexes(gameGuid: String?, indexes: List<Int?>): List<Shot> {
        val size = indexes.size
        val sql = buildString {
            append("SELECT * FROM shots WHERE gameSessionGuid = ? AND gameReportIndex IN (")
            appendPlaceholders(this, size)
            append(")")
        }
        // The game guid takes bind 1 and the indexes take binds 2 to size + 1, so acquire needs
        // size + 1 arguments.
        val query = RoomSQLiteQuery.acquire(sql, size + 1)
        var index = 1
        if (gameGuid == null) query.bindNull(index++) else query.bindString(index++, gameGuid)
        // For indexes [4, null, 9] the binds are gameGuid, 4, NULL, 9. The NULL entry matches no
        // row, because a NULL in an IN list never compares equal.
        indexes.forEach {
            if (it == null) query.bindNull(index++) else query.bindLong(index++, it.toLong())
        }
        return CoroutinesRoom.execute(
            shotsDao.database, false, CancellationSignal(), ShotQueryCallable(shotsDao, query, 1)
        ) as List<Shot>
    }

    /**
     * Treats the server list as complete. Local clubs are compared with it by guid using ==, so
     * case matters here, unlike the club check in syncGameShots. Each deletion is its own write,
     * done before the batch save.
     */
    suspend fun updateClubs(serverClubs: List<Club>) {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clubs", 0)
        val localClubs = CoroutinesRoom.execute(
            clubsDao.database, false, CancellationSignal(), ClubQueryTask(clubsDao, query, 1)
        ) as List<Club>
        // Local clubs that the server no longer knows are deleted.
        localClubs.filterNot { local ->
            serverClubs.any { it.guid == local.guid }
        }.forEach { club ->
            CoroutinesRoom.execute(clubsDao.database, true, ClubWriteTask(clubsDao, club, 1))
        }
        // Server clubs keep the local averages where the server sends none.
        val clubsToSave = ArrayList<Club>()
        // Each server club is looked up in the local list read before the deletions, so a club
        // that exists on both sides still finds its local averages.
        for (sc in serverClubs) {
            val l = localClubs.firstOrNull { it.guid == sc.guid }
            // The server value wins and the local one only fills a null. With a server carry of
            // null and a local carry of 150, the saved value is 150. With a server carry of 160,
            // it is 160. A club that is new on the server has no local match, so its own values
            // are kept.
            val flatCarryAverage = sc.flatCarryAverage ?: l?.flatCarryAverage
            val totalDistanceAverage = sc.totalDistanceAverage ?: l?.totalDistanceAverage
            clubsToSave.add(
                sc.copy(
                    flatCarryAverage = flatCarryAverage,
                    totalDistanceAverage = totalDistanceAverage
                )
            )
        }
        // One batch holds every server club, including ones already stored. If the server repeats
        // a guid, both copies are in the batch.
        CoroutinesRoom.execute(clubsDao.database, true, BatchWriteTask(clubsDao, clubsToSave, 1))
    }

    suspend fun saveGameSessions(gameSessions: List<GameSession>) {
        val shotsList = ArrayList<Shot>()
        for (element in gameSessions) {
            shotsList.addAll(element.shots)
        }
        // All sessions' shots go into one write. Two sessions with 3 and 2 shots give a single
        // list of 5.
        CoroutinesRoom.execute(shotsDao.database, true, DatabaseTask(shotsDao, 22, shotsList))

        val games = gameSessions.map { gameSession ->
            val insights = gameSession.insights.map { insight ->
                val text = insight.header?.text
                // The InsightEntity arguments are positional and interleave texts with serialized
                // args: header text, header args, insight text, insight args, details text. The
                // type is stored as its enum ordinal, so reordering that enum changes how stored
                // rows read back.
                val jsonStr2 = InsightArguments.serialize(insight.headerArgs)
                val text2 = insight.insight?.text
                val text3 = insight.insightDetails?.text
                val jsonStr = InsightArguments.serialize(insight.insightArgs)
                InsightEntity(text, jsonStr2, text2, jsonStr, text3, insight.type.ordinal)
            }
            // Game is also built by position, so the argument order must follow its constructor.
            // The range id is widened to Long here.
            Game(
                gameSession.gameId,
                gameSession.userId,
                gameSession.internalId,
                gameSession.gameMode,
                gameSession.displayName,
                gameSession.timestamp,
                gameSession.internalRangeId.toLong(),
                gameSession.performanceHandicap,
                gameSession.referenceHandicap,
                gameSession.score,
                gameSession.strokesGained,
                gameSession.strokesGainedDriving,
                gameSession.strokesGainedApproaches,
                gameSession.mulligans,
                insights,
                gameSession.hasLaunchMonitorStats
            )
        }
        CoroutinesRoom.execute(gamesDao.database, true, DatabaseTask(gamesDao, 19, games))

        // Only games that carry PGA Show details get a details row.
        val detailPairs = gameSessions.map { s -> s.pgaShowGameDetailsData to s.gameId }
        val detailEntities = ArrayList<PGAShowGameDetailsEntity>()
        // Each pair keeps a session's details next to its gameId, which becomes the key of the
        // details row.
        for ((details, gameId) in detailPairs) {
            if (details != null) {
                // The date is formatted with its offset, such as +02:00, or Z for a zero offset.
                detailEntities.add(
                    PGAShowGameDetailsEntity(
                        gameId,
                        org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(details.date),
                        details.summary.performanceHcp,
                        details.summary.targetsHit,
                        details.approach.numberOfShots,
                        details.approach.performanceHcp,
                        details.approach.avgFromPin,
                        details.approach.hitsWithin15Feet,
                        details.approach.targetSize,
                        details.approach.targetsHit.targetsHitMiddle,
                        details.approach.targetsHit.targetsHitTop,
                        details.approach.targetsHit.targetsHitBottom,
                        details.approach.targetsHit.targetsHitStart,
                        details.approach.targetsHit.targetsHitEnd,
                        details.approach.percentageHits.targetsHitMiddle,
                        details.approach.percentageHits.targetsHitTop,
                        details.approach.percentageHits.targetsHitBottom,
                        details.approach.percentageHits.targetsHitStart,
                        details.approach.percentageHits.targetsHitEnd,
                        details.teeShots.numberOfShots,
                        details.teeShots.performanceHcp,
                        details.teeShots.avgDistance,
                        details.teeShots.longestShot,
                        details.teeShots.targetSize,
                        details.teeShots.targetsHit.targetsHitMiddle,
                        details.teeShots.targetsHit.targetsHitStart,
                        details.teeShots.targetsHit.targetsHitEnd,
                        details.teeShots.percentageHits.targetsHitMiddle,
                        details.teeShots.percentageHits.targetsHitStart,
                        details.teeShots.percentageHits.targetsHitEnd
                    )
                )
            }
        }
        // This write runs even when no session had details and the list is empty.
        CoroutinesRoom.execute(
            pgaShowGameDetailsDao.database,
            true,
            DatabaseTask(pgaShowGameDetailsDao, 5, detailEntities)
        )
    }

    suspend fun syncGameShots(
        gameGuid: String?,
        reportIndexes: List<Int?>,
        updateHiddenStatus: Boolean,
        isHidden: Boolean,
        sourceClubId: String?,
        targetClubId: String?
    ) {
        // Only shots of this game whose report index is in the list are moved. Null indexes and a
        // null game guid match nothing.
        val shots = getShotsByReportIndexes(gameGuid, reportIndexes)
        val list = ArrayList<Shot>(shots.size)
        for (shot in shots) {
            // The shot moves to the target club; its hidden flag changes only when asked to.
            val shot2 = if (updateHiddenStatus) {
                // copy keeps every other field, including guid, so the write below targets the
                // same shots.
                shot.copy(clubGuid = targetClubId, isHidden = isHidden)
            } else {
                shot.copy(clubGuid = targetClubId)
            }
            list.add(shot2)
        }
        // Uses the same DatabaseTask number as the shot write in saveGameSessions. This write must
        // come before the count below, so moved shots no longer count toward the source club.
        CoroutinesRoom.execute(shotsDao.database, true, DatabaseTask(shotsDao, 22, list))

        // When the club changed, the source club's bridge entry for this game is deleted once no shots
        // of the game are left on it, and a bridge entry for the target club is stored.
        if (!sourceClubId.equals(targetClubId, ignoreCase = true)) {
            // Reached only when the ids differ ignoring case. Kotlin's String?.equals treats two
            // nulls as equal, so that case skips this block.
            val countQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(guid) FROM shots WHERE gameSessionGuid = ? AND clubGuid = ?",
                2
            )
            if (gameGuid == null) countQuery.bindNull(1) else countQuery.bindString(1, gameGuid)
            // A null source id binds NULL, which matches no shots, so the count is 0 and the
            // source bridge entry is deleted.
            if (sourceClubId == null) countQuery.bindNull(2) else countQuery.bindString(2, sourceClubId)
            val remaining = CoroutinesRoom.execute(
                shotsDao.database, false, CancellationSignal(), ShotQueryCallable(shotsDao, countQuery, 2)
            ) as Number
            if (remaining.toInt() == 0) {
                CoroutinesRoom.execute(clubGameBridgeDao.database, true, DatabaseWriteCallable(clubGameBridgeDao, sourceClubId, gameGuid, 2))
            }
            // The target bridge entry is stored whether or not one already existed.
            CoroutinesRoom.execute(clubGameBridgeDao.database, true, DatabaseTask(clubGameBridgeDao, 16, ClubGameBridge(targetClubId, gameGuid)))
        }

        // Both clubs' averages are recomputed after the move, even when source and target are the
        // same club.
        val averagePrevious = getClubAverages(sourceClubId)
        // DistanceAverageWriteTask takes the total average before the flat-carry average, which is
        // the reverse of the column order in the averages query.
        CoroutinesRoom.execute(clubsDao.database, true, DistanceAverageWriteTask(clubsDao, averagePrevious.totalAverage, averagePrevious.flatCarryAverage, sourceClubId))

        val averageCurrent = getClubAverages(targetClubId)
        CoroutinesRoom.execute(clubsDao.database, true, DistanceAverageWriteTask(clubsDao, averageCurrent.totalAverage, averageCurrent.flatCarryAverage, targetClubId))
    }

}
