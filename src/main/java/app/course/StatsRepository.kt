/*
 * Wraps the stats RPC service and a local Room cache so the app gets clubs, game sessions, stats
 * and session recaps. Each remote call goes through callRpc and yields a Result; a chain of map
 * steps shapes the server models into app models, and onSuccess writes them to the cache. The
 * observe functions build raw Room queries and return flows that emit again when the named tables
 * change, while the fetch and refresh functions pull from the server. fetchSessionRecap refreshes
 * the user's clubs and reads the cached list before it asks for the recap.
 */
package app.course

import androidx.room.RoomSQLiteQuery
import app.api.ClubApiService
import app.api.syncShots
import app.api.updateShots
import app.api.uploadShots
import app.assessment.AssessmentInformation
import app.config.sync.ClubSyncRepository
import app.mappers.parseTeeColor
import app.mappers.toGameSession
import app.mappers.toGameStat
import app.mappers.toRecapModel
import app.model.AngryBirdsRecap
import app.model.AngryBirdsScore
import app.model.ApproachShotChallengeRecap
import app.model.AssessmentRecap
import app.model.CaptureTheFlagRecap
import app.model.ClosestToPinRecap
import app.model.ClubInfoUpdate
import app.model.DrivingChallengeRecap
import app.model.Game
import app.model.GoFishRecap
import app.model.LongDriveRecap
import app.model.MyPracticeRecap
import app.model.PgaShowGameRecap
import app.model.PointsGameRecap
import app.model.PrecisionProRecap
import app.model.PrecisionSeriesRecap
import app.model.SessionRecap
import app.model.Shot
import app.model.UnknownRecap
import app.model.TaldaBexRecap
import app.model.WarmUpRecap
import app.wifi.RequestHelpers.Companion.callRpc
import app.scoring.ScoreTypeOption
import app.score.Chapter
import app.stats.AverageStats
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.service.api.stats.models.ApiSessionRecap
import com.dralatia.library.service.api.stats.models.ApiUserClubUpdate
import com.dralatia.library.service.api.stats.models.DeleteUserClubRequest
import com.dralatia.library.service.api.stats.models.GameSessionsByGameModeRequest
import com.dralatia.library.service.api.stats.models.GameSessionsRequest
import com.dralatia.library.service.api.stats.models.GameSessionsResult
import com.dralatia.library.service.api.stats.models.UpdateUserClubRequest
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import location.dao.BatchWriteTask
import location.dao.ClubQueryTask
import location.dao.ClubWriteTask
import location.dao.GameRoundQueryCallable

/**
 * Holds no state of its own; everything persisted goes through statsCache, and every network call
 * goes through statsApi.
 */
class StatsRepository(
    val statsCache: ClubSyncRepository,
    val statsApi: ClubApiService
) {
    /**
     * Registers the club on the server and caches the club the server returns, not the one passed
     * in. typeId must be non-null, or the !! throws before any call is made; a null nickname is
     * sent as an empty string.
     */
    suspend fun refreshClub(club: Club): Result<Club> {
        return callRpc {
            statsApi.addUserClub(AddUserClubRequest(club.typeId!!, club.nickname ?: ""))
        }.map { result ->
            val apiClub = result!!.club
            // When the server sends no averages, the cached club gets null carry and total values.
            val clubAverages = apiClub.clubAverages
            Club(
                apiClub.guid,
                apiClub.typeId,
                apiClub.category,
                apiClub.displayName,
                apiClub.nickname,
                apiClub.displayOrder,
                apiClub.isHidden,
                clubAverages?.averageCarry,
                clubAverages?.averageTotal
            )
        }.onSuccess { dbClub ->
            val clubDao = statsCache.clubsDao
            // Runs the write in a transaction; it only happens when the RPC and the mapping
            // succeeded.
            CoroutinesRoom.execute(clubDao.database, true, ClubWriteTask(clubDao, dbClub, 0))
        }
    }

    /**
     * Deletes the club on the server first; the local row is removed only on success, and the
     * result carries the club that was passed in.
     */
    suspend fun syncClub(club: Club): Result<Club> {
        return callRpc {
            statsApi.deleteUserClub(DeleteUserClubRequest(club.guid))
        }.onSuccess {
            statsCache.deleteClub(club)
        }.map { club }
    }

    /**
     * Requires the stats to hold an ANGRY_BIRDS entry. Otherwise first throws, and because
     * Result.map rethrows rather than wrapping, the exception escapes this call.
     */
    suspend fun fetchAngryBirdsScore() = callRpc {
        statsApi.getStats()
    }.map { result ->
        result.gameStats.map { it.toGameStat() }
    }.map { gameStats ->
        gameStats.first {
            it.gameMode == GameMode.ANGRY_BIRDS
        }
    }.map { it.angryBirdsHighScores }

    /**
     * A failed session fetch becomes an empty list, so the insights come out null rather than
     * failing. Only a failed score fetch makes the whole Result a failure.
     */
    suspend fun refreshStats() = coroutineScope {
        val gameSessions = fetchGameSessions(GameMode.ASSESSMENT).getOrDefault(emptyList())
        fetchAssessmentScore().map { buildSessionInsights(it, gameSessions) }
    }

    /**
     * Binds the guid to the single placeholder. The flow emits null when no row matches and emits
     * again whenever the clubs table changes.
     */
    fun observeClub(clubGuid: String) = statsCache.clubsDao.let { clubDao ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clubs WHERE guid = ?", 1)
        query.bindString(1, clubGuid)
        CoroutinesRoom.createFlow(clubDao.database, false, arrayOf("clubs"), ClubQueryTask(clubDao, query, 0)) as Flow<Club?>
    }

    suspend fun fetchClubCategories() = callRpc {
        statsApi.getClubCategories()
    }.map { it.clubCategories }

    /**
     * Takes only the first emission of the live query, so the caller gets a snapshot and not
     * updates.
     */
    suspend fun fetchClub(clubGuid: String) = withContext(Dispatchers.IO) {
        observeClub(clubGuid).first()
    }

    /**
     * Requests all sessions of one mode with no club filter, tags them with a null club guid and
     * caches them on success.
     */
    suspend fun fetchGameSessions(gameMode: GameMode): Result<List<GameSession>> {
        return callRpc {
            statsApi.getGameSessionsByGameMode(GameSessionsByGameModeRequest(gameMode.serverId))
        }.map { result ->
            result.gameSessions.map { it.toGameSession(null) }
        }.onSuccess {
            statsCache.saveGameSessions(it)
        }
    }

    suspend fun fetchStats() = callRpc {
        statsApi.getStats()
    }.map { result ->
        result.gameStats.map { it.toGameStat() }
    }

    /**
     * Joins each game with its shots and groups by session guid to get one row per session.
     * Changes to either the games or the shots table make the flow emit again.
     */
    fun observeClubSessions(clubGuid: String) = statsCache.gamesDao.let { gameDao ->
        val query = RoomSQLiteQuery.acquire(
            "SELECT games.* FROM games left join shots on games.gameId = shots.gameSessionGuid\nWHERE clubGuid = ? or clubGuid = NULL AND shots.isHidden = 0 group by shots.gameSessionGuid",
            1
        )
        query.bindString(1, clubGuid)
        CoroutinesRoom.createFlow(gameDao.database, false, arrayOf("games", "shots"), GameRoundQueryCallable(gameDao, query, 1)) as Flow<List<Game>>
    }

    /**
     * Missing top club or ball speeds become 0.0; the other totals are passed through unchanged.
     */
    suspend fun fetchAverages(): Result<AverageStats> {
        return callRpc {
            statsApi.getStats()
        }.map {
            AverageStats(
                it.topClubSpeed ?: 0.0,
                it.topBallSpeed ?: 0.0,
                it.longestShot,
                it.totalShots,
                it.rangeVisits,
                it.totalDurationMinutes
            )
        }
    }

    /**
     * The first value is rangesVisited and the second is totalShots.
     */
    suspend fun fetchRoundScores(): Result<Pair<Int, Int>> {
        return callRpc {
            statsApi.getStats()
        }.map {
            Pair(
                it.rangesVisited,
                it.totalShots
            )
        }
    }

    /**
     * The club refresh result is ignored, so on failure the recap uses whatever clubs are already
     * cached.
     */
    suspend fun fetchSessionRecap(): Result<SessionRecap?> {
        refreshUserClubs()
        val userClubs = observeClubs().first()
        return callRpc {
            statsApi.getRecap()
        }.map { result ->
            // Only recaps of game modes known to this app are kept
            val recap = result?.sessionRecap?.let { sessionRecap ->
                val serverIds = GameMode.values().map { it.serverId }
                // Game recaps whose mode matches no GameMode serverId are dropped here. The else
                // branch below therefore only sees modes that GameMode knows but the when does not
                // list.
                ApiSessionRecap(
                    sessionRecap.internalRangeId,
                    sessionRecap.startedOn,
                    sessionRecap.gameRecaps.filter { it.gameMode in serverIds },
                    sessionRecap.minutesOfPlay,
                    sessionRecap.tracedShots
                )
            } ?: return@map null
            // The start time is sent with a UTC offset
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
            // Any runtime failure while parsing comes out as a DateTimeParseException with error
            // index 0. Because Result.map rethrows, it escapes fetchSessionRecap instead of
            // becoming a failed Result.
            val parsedStartedOn = try {
                formatter.parse(recap.startedOn)
            } catch (e: DateTimeParseException) {
                throw e
            } catch (e: RuntimeException) {
                throw DateTimeParseException("Text '${recap.startedOn}' could not be parsed: ${e.message}", recap.startedOn, 0, e)
            }
            val startedOn = ZonedDateTime.from(parsedStartedOn)
            // The game count is the number of distinct modes. For example, recaps with modes [A,
            // A, B] count as 2 while the list below still holds 3 entries.
            SessionRecap(
                recap.internalRangeId,
                startedOn,
                recap.gameRecaps.distinctBy {
                    it.gameMode
                }.size,
                recap.tracedShots,
                recap.minutesOfPlay,
                recap.gameRecaps.mapTo(ArrayList()) { gameRecap ->
                    val gameMode = gameRecap.gameMode
                    val teeName = gameRecap.teeId
                    val gameCourse = gameRecap.course
                    val gameResult = gameRecap.result
                    val gameRecapPerformanceHandicap = gameRecap.performanceHcp
                    // Each branch asserts the fields its mode needs with !!. A recap missing one
                    // throws NullPointerException, which also escapes the Result.
                    when {
                        gameMode == GameMode.MY_PRACTICE.serverId -> {
                            // The only recap that gets the user's clubs, read before the RPC.
                            MyPracticeRecap(
                                gameRecap.toRecapModel(),
                                userClubs
                            )
                        }

                        gameMode == GameMode.VIRTUAL_GOLF.serverId -> {
                            TaldaBexRecap(
                                gameRecap.toRecapModel(),
                                gameCourse!!,
                                parseTeeColor(teeName!!),
                                gameRecap.holeSet!!,
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.LONG_DRIVE.serverId -> {
                            LongDriveRecap(
                                gameRecap.toRecapModel(),
                            )
                        }

                        gameMode == GameMode.APPROACH_CHALLENGE.serverId -> {
                            ApproachShotChallengeRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!,
                                gameCourse!!
                            )
                        }

                        gameMode == GameMode.CLOSEST_TO_PIN.serverId -> {
                            ClosestToPinRecap(
                                gameRecap.toRecapModel(),
                                gameCourse!!,
                                gameRecap.targetDistanceMeters!!,
                                gameRecap.hole!!,
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.GO_FISH.serverId -> {
                            GoFishRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.CAPTURE_THE_FLAG.serverId -> {
                            CaptureTheFlagRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.POINTS_GAME.serverId -> {
                            PointsGameRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.PRECISION.serverId -> {
                            PrecisionProRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!,
                                gameRecap.targetDistance!!
                            )
                        }

                        gameMode == GameMode.PRECISION_SERIES.serverId -> {
                            PrecisionSeriesRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!
                            )
                        }

                        gameMode == GameMode.WARM_UP.serverId -> {
                            WarmUpRecap(
                                gameRecap.toRecapModel(),
                            )
                        }

                        gameMode == GameMode.DRIVING_CHALLENGE.serverId -> {
                            DrivingChallengeRecap(
                                gameRecap.toRecapModel(),
                                gameResult!!,
                                gameCourse!!,
                                parseTeeColor(teeName!!)
                            )
                        }

                        gameMode == GameMode.ASSESSMENT.serverId -> {
                            AssessmentRecap(
                                gameRecap.toRecapModel(),
                                gameRecapPerformanceHandicap!!,
                                gameRecap.performanceScore!!,
                                parseTeeColor(teeName!!)
                            )
                        }

                        gameMode == GameMode.PGA_SHOW_GAME.serverId -> {
                            PgaShowGameRecap(
                                gameRecap.toRecapModel(),
                                gameRecapPerformanceHandicap!!,
                                gameRecap.targetsHitRatio!!
                            )
                        }

                        // When the server sends no scores, the list is empty; each chapter id goes
                        // through Chapter.fromId.
                        gameMode == GameMode.ANGRY_BIRDS.serverId -> {
                            AngryBirdsRecap(
                                gameRecap.toRecapModel(),
                                gameRecap.angryBirdsScores?.map {
                                    AngryBirdsScore(
                                        Chapter.fromId(it.chapterId),
                                        it.score,
                                        it.stars
                                    )
                                } ?: emptyList<AngryBirdsScore>()
                            )
                        }

                        else -> {
                            UnknownRecap(
                                gameRecap.toRecapModel()
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads an int preference that defaults to 0 and picks the option whose value matches. If no
     * option has that value, for example a stored 7, the result is FLAT_CARRY.
     */
    fun getScoreType(): ScoreTypeOption {
        val scoreType = statsCache.sp.getInt("pref_score_type", 0)
        return ScoreTypeOption.entries.firstOrNull {
            it.value == scoreType
        } ?:
        ScoreTypeOption.FLAT_CARRY
    }

    /**
     * Has no bound arguments. It emits the whole clubs table and again on every change to it.
     */
    fun observeClubs() = statsCache.clubsDao.let { clubDao ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clubs", 0)
        CoroutinesRoom.createFlow(clubDao.database, false, arrayOf("clubs"), ClubQueryTask(clubDao, query, 2)) as Flow<List<Club>>
    }

    /**
     * Sends the club guid with the mode so the server filters by club, and tags each returned
     * session with that club before caching.
     */
    suspend fun refreshClubSessions(gameMode: GameMode, club: Club): Result<List<GameSession>> {
        val request = GameSessionsByGameModeRequest(
            gameMode.serverId,
            club.guid
        )
        return callRpc {
            statsApi.getGameSessionsByGameMode(request)
        }.map {
            toGameSessions(it, club)
        }.onSuccess {
            statsCache.saveGameSessions(it)
        }
    }

    /**
     * Fetches sessions by guid; they are tagged with no club and cached on success.
     */
    suspend fun refreshSessions(gameSessionGuids: List<String>): Result<List<GameSession>> {
        return callRpc {
            statsApi.getGameSessions(GameSessionsRequest(gameSessionGuids = gameSessionGuids))
        }.map {
            toGameSessions(it, null)
        }.onSuccess {
            statsCache.saveGameSessions(it)
        }
    }

    /**
     * Sends the shots through updateShots and, on success, marks them in the cache by
     * gameReportIndex with the flag pair (false, true).
     */
    suspend fun pushClubChanges(
        gameSessionGuid: String,
        shots: List<Shot>,
        requestId: String,
        tee: String?
    ) = callRpc {
        statsApi.updateShots(shots, tee)
    }.onSuccess {
        statsCache.syncGameShots(
            gameSessionGuid,
            shots.map {
                it.gameReportIndex
            },
            false,
            true,
            requestId,
            tee
        )
    }

    /**
     * Picks one of three server calls. If the shots request succeeded, the shots are uploaded.
     * Otherwise the cached copies are checked, and the choice depends on whether any are visible
     * or hidden.
     */
    suspend fun syncPendingClubs(
        gameSessionGuid: String,
        shots: List<Shot>,
        shotsRequestSucceeded: Boolean,
        pushShots: Boolean,
        requestId: String,
        tee: String?
    ): Result<Any?> {
        // Returns here, so the cache lookup below only runs when shotsRequestSucceeded is false.
        // The cache is marked with the flags (true, pushShots).
        if (shotsRequestSucceeded) {
            return callRpc {
                statsApi.uploadShots(shots, pushShots, tee)
            }.onSuccess {
                statsCache.syncGameShots(
                    gameSessionGuid,
                    shots.map {
                        it.gameReportIndex
                    },
                    true,
                    pushShots,
                    requestId,
                    tee
                )
            }
        }
        // Only report indexes are matched, so shots with no cached counterpart simply add nothing
        // to either group.
        val serverShots = statsCache.getShotsByReportIndexes(
            gameSessionGuid,
            shots.map {
                it.gameReportIndex
            }
        )
        val (deletedShots, syncedShots) = serverShots.partition { it.isHidden }
        // With no visible cached shots, which includes finding none at all, the update path is
        // used instead of syncShots.
        return if (syncedShots.isEmpty()) {
            pushClubChanges(gameSessionGuid, shots, requestId, tee)
        } else callRpc {
            statsApi.syncShots(shots, pushShots, tee)
        }.onSuccess {
            // If some cached shots are hidden, pushClubChanges also runs. For example, with 3
            // cached shots and 1 hidden, syncShots runs and then updateShots. The Result of that
            // second call is not part of the returned value.
            if (deletedShots.isEmpty()) {
                statsCache.syncGameShots(
                    gameSessionGuid,
                    shots.map {
                        it.gameReportIndex
                    },
                    false,
                    false,
                    requestId,
                    tee
                )
            } else pushClubChanges(gameSessionGuid, shots, requestId, tee)
        }
    }

    /**
     * Returns nothing, so a failed RPC is silent and the cache stays as it was. On success the
     * cache gets the full server list.
     */
    suspend fun refreshUserClubs() {
        callRpc {
            statsApi.getUserClubs()
        }.map { result ->
            result.userClubs.map {
                val clubAverages = it.clubAverages
                Club(
                    it.guid,
                    it.typeId,
                    it.category,
                    it.displayName,
                    it.nickname,
                    it.displayOrder,
                    it.isHidden,
                    clubAverages?.averageCarry,
                    clubAverages?.averageTotal,
                )
            }
        }.onSuccess { clubs ->
            withContext(Dispatchers.IO) {
                statsCache.updateClubs(clubs)
            }
        }
    }

    /**
     * Sends only guid, nickname and hidden flag per club. The server's reply, not the input,
     * decides what is written locally.
     */
    suspend fun updateUserClubs(clubsToUpdate: ArrayList<Club>): Result<List<Club>> {
        val clubUpdates = clubsToUpdate.map {
            ApiUserClubUpdate(
                it.guid,
                it.nickname,
                it.isHidden
            )
        }
        return callRpc {
            statsApi.updateUserClubs(UpdateUserClubRequest(clubUpdates))
        }.map { result ->
            result.clubs.map {
                val clubAverages = it.clubAverages
                Club(
                    it.guid,
                    it.typeId,
                    it.category,
                    it.displayName,
                    it.nickname,
                    it.displayOrder,
                    it.isHidden,
                    clubAverages?.averageCarry,
                    clubAverages?.averageTotal
                )
            }
        }.onSuccess { clubs ->
            val clubInformationUpdates = clubs.map {
                ClubInfoUpdate(
                    it.guid,
                    it.nickname,
                    it.isHidden
                )
            }
            val clubDao = statsCache.clubsDao
            CoroutinesRoom.execute(clubDao.database, true, BatchWriteTask(clubDao, ArrayList(clubInformationUpdates), 0))
        }
    }

    /**
     * Returns null unless both parts of the pair are present and at least one session exists. It
     * takes the date and insights from the first session in the list's order.
     */
    private fun buildSessionInsights(
        pair: Pair<Double?, Double?>,
        gameSessions: List<GameSession>
    ): AssessmentInformation? {
        val (assessmentHandicap, assessmentPoints) = pair
        if (assessmentHandicap == null || assessmentPoints == null || gameSessions.isEmpty()) return null
        val initialAssessmentSession = gameSessions.first()
        return AssessmentInformation(
            initialAssessmentSession.timeStampAsDayMonthYearLong,
            assessmentHandicap,
            assessmentPoints,
            initialAssessmentSession.insights
        )
    }

    /**
     * Needs an ASSESSMENT entry in the stats, or first throws out of the call. The pair is
     * (allTimeBestScore, avgPerformanceHandicap) in that order, and buildSessionInsights
     * destructures it positionally.
     */
    private suspend fun fetchAssessmentScore(): Result<Pair<Double?, Double?>> {
        return callRpc {
            statsApi.getStats()
        }.map { result ->
            result.gameStats.map { it.toGameStat() }
        }.map { gameStats ->
            gameStats.first {
                it.gameMode == GameMode.ASSESSMENT
            }
        }.map { assessmentScore ->
            Pair(assessmentScore.allTimeBestScore, assessmentScore.avgPerformanceHandicap)
        }
    }

    /**
     * Tags every session with the club's guid, or with null when no club is given.
     */
    fun toGameSessions(
        result: GameSessionsResult,
        club: Club?
    ): List<GameSession> {
        return result.gameSessions.map {
            it.toGameSession(club?.guid)
        }
    }
}
