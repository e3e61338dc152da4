/*
 * Exercises StatsRepository over a Room database from inMemoryAppDatabase and a ClubApiService
 * client pointed at the StandInApp rule's server. Each test checks both the API result and what
 * the repository's cache holds afterwards. Signed-in tests first create a user through UserApi and
 * store its token on the shared StandInClients; setting that token to null later makes a club sync
 * fail. Clubs are created with refreshClub, and shots are written straight into statsCache as a
 * game session. Moves, hides and syncs are then checked against the cached shots and the clubs'
 * stored averages.
 */
package app.course

import android.content.Context
import app.api.ClubApiService
import app.config.sync.ClubSyncRepository
import app.data.StandInApp
import app.data.StandInClients
import app.data.inMemoryAppDatabase
import app.scoring.ScoreTypeOption
import com.dralatia.library.service.api.user.models.CreateUserRequest
import app.model.Shot
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userapi.UserApi

/** The bag through the stats repository: the stand-in back end, and Room as the app's cache. */
@RunWith(RobolectricTestRunner::class)
class StatsRepositoryTest {
    /**
     * The rule must be declared first, because the server, clients and repository below are built
     * from it at construction.
     */
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    /**
     * The token field on this object is what signUp sets and what the logged-out case clears.
     */
    private val clients = StandInClients(server)
    private val context = RuntimeEnvironment.getApplication()
    private val db = inMemoryAppDatabase(context)
    /**
     * Preferences come from their own file named "stats". ClubSyncRepository is given this file,
     * and the score-type test writes to it.
     */
    private val prefs = context.getSharedPreferences("stats", Context.MODE_PRIVATE)
    private val repository = StatsRepository(
        ClubSyncRepository(prefs, db.getConfigDao(), db.getCoursePlanDao(), db.getGameDao(), db.getBridgeDao(), db.getEventDao()),
        clients.api(ClubApiService::class.java, "")
    )

    private fun signUp() = runBlocking {
        // The !! fails the test if user creation returns no result.
        clients.token = clients.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
    }

    @After
    fun stop() {
        db.close()
    }

    /**
     * The guid is left empty here. The tests use the guid on the club that refreshClub returns.
     */
    private fun newClub(typeId: String, nickname: String?) = Club("", typeId, null, "", nickname, 0, false)

    @Test
    fun addHideAndRemoveAClubOfTheBag() = runBlocking {
        signUp()
        val driver = repository.refreshClub(newClub("driver", "Big stick")).getOrThrow()
        val iron = repository.refreshClub(newClub("7i", null)).getOrThrow()
        // Display names follow the type id, not the nickname. The "driver" club nicknamed "Big
        // stick" shows as "Driver", and "7i" shows as "7 Iron", in creation order.
        assertEquals(listOf("Driver", "7 Iron"), repository.observeClubs().first().map { it.displayName })

        // Only the hidden flag changes, and fetchClub reads it back from the cache.
        repository.updateUserClubs(arrayListOf(iron.copy(isHidden = true))).getOrThrow()
        assertEquals(true, repository.fetchClub(iron.guid)!!.isHidden)

        // Syncing the driver takes it out of the observed bag, which leaves only the iron.
        repository.syncClub(driver).getOrThrow()
        assertEquals(listOf(iron.guid), repository.observeClubs().first().map { it.guid })
        // A refresh from the back end still leaves only the 7 Iron.
        repository.refreshUserClubs()
        assertEquals(listOf("7 Iron"), repository.observeClubs().first().map { it.displayName })
    }

    /**
     * index sets the shot's guid suffix, its report index (which the assertions read back) and a
     * later long field. total and flatCarry drive the averages, and every other value is fixed.
     */
    private fun shot(index: Int, clubGuid: String, total: Double, flatCarry: Double) = Shot(
        "shot$index", clubGuid, "game1", index, false, total, flatCarry, flatCarry, 60.0, 12.0, 40.0, 0.0, 30.0, 6.0,
        0.0, null, null, null, index.toLong(), null, 0.0, null, null, null, null, false, null, null, null
    )

    @Test
    fun movedShotsChangeClubAndBothClubsAverages() = runBlocking {
        signUp()
        val driver = repository.refreshClub(newClub("driver", null)).getOrThrow()
        val wood = repository.refreshClub(newClub("3w", null)).getOrThrow()
        val shots = listOf(shot(1, driver.guid, 230.0, 200.0), shot(2, driver.guid, 250.0, 220.0), shot(3, wood.guid, 210.0, 180.0))
        // Saving the session puts the shots into the cache directly, without any server call.
        repository.statsCache.saveGameSessions(
            listOf(GameSession("game1", "ann", 1, 1, null, "2024-05-01T10:00:00+02:00", GameMode.MY_PRACTICE.serverId, 0.0, shots = shots))
        )

        // Shot 2 (total 250, flat carry 220) moves from driver to wood. That leaves the driver
        // with shot 1, so its flat carry average is 200, and the wood with shots 2 and 3, so its
        // total average is (250 + 210) / 2 = 230.
        repository.pushClubChanges("game1", listOf(shots[1]), driver.guid, wood.guid).getOrThrow()

        assertEquals(listOf(1), repository.statsCache.observeShotsForClub("game1", driver.guid).first().map { it.gameReportIndex })
        assertEquals(listOf(2, 3), repository.statsCache.observeShotsForClub("game1", wood.guid).first().map { it.gameReportIndex }.sorted())
        assertEquals(200.0, repository.fetchClub(driver.guid)!!.flatCarryAverage!!, 0.001)
        assertEquals(230.0, repository.fetchClub(wood.guid)!!.totalDistanceAverage!!, 0.001)

        // The wood's last shots of the game move back: its club-game bridge row goes, the driver's is stored.
        repository.pushClubChanges("game1", listOf(shots[1], shots[2]), wood.guid, driver.guid).getOrThrow()
        // The bridge table is read with raw SQL because the check is on its rows. The sequence
        // stops at the cursor's last row, and use closes the cursor.
        val bridge = db.openHelper.readableDatabase.query("SELECT clubGuid, gameId FROM club_game_bridge").use {
            generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toList()
        }
        assertEquals(listOf(driver.guid to "game1"), bridge)
    }

    @Test
    fun hiddenShotsLeaveTheClubsAverages() = runBlocking {
        signUp()
        val driver = repository.refreshClub(newClub("driver", null)).getOrThrow()
        val shots = listOf(shot(1, driver.guid, 230.0, 200.0), shot(2, driver.guid, 250.0, 220.0))
        repository.statsCache.saveGameSessions(
            listOf(GameSession("game1", "ann", 1, 1, null, "2024-05-01T10:00:00+02:00", GameMode.MY_PRACTICE.serverId, 0.0, shots = shots))
        )

        // Shot 2 is marked hidden while staying with the driver. The averages then count shot 1
        // alone: flat carry 200 and total 230, instead of 210 and 240 with both shots.
        repository.syncPendingClubs("game1", listOf(shots[1]), true, true, driver.guid, driver.guid).getOrThrow()

        val cached = repository.statsCache.observeShotsForClub("game1", driver.guid).first().associate { it.gameReportIndex to it.isHidden }
        assertEquals(mapOf(1 to false, 2 to true), cached)
        assertEquals(200.0, repository.fetchClub(driver.guid)!!.flatCarryAverage!!, 0.001)
        assertEquals(230.0, repository.fetchClub(driver.guid)!!.totalDistanceAverage!!, 0.001)
    }

    @Test
    fun aClubTheBackEndRefusesStaysInTheBag() = runBlocking {
        signUp()
        val driver = repository.refreshClub(newClub("driver", null)).getOrThrow()
        // The back end refuses a putter, and the failure comes back as a Result rather than an
        // exception.
        assertTrue(repository.refreshClub(newClub("putter", null)).isFailure)

        // Three failures in a row: an unknown guid, then the real driver with no token. None of
        // them may remove the driver from the local bag.
        val unknown = driver.copy(guid = "no-such-club")
        assertTrue(repository.syncClub(unknown).isFailure)
        clients.token = null
        assertTrue(repository.syncClub(driver).isFailure)
        assertEquals(listOf(driver.guid), repository.observeClubs().first().map { it.guid })
    }

    @Test
    fun theBagReadsCarryOrTotalFromTheStoredScoreType() {
        // Nothing is stored yet, so the score type reads as FLAT_CARRY. The stored value 7 matches
        // no option and falls back to FLAT_CARRY as well.
        assertEquals(ScoreTypeOption.FLAT_CARRY, repository.getScoreType())
        prefs.edit().putInt("pref_score_type", ScoreTypeOption.TOTAL_DISTANCE.value).commit()
        assertEquals(ScoreTypeOption.TOTAL_DISTANCE, repository.getScoreType())
        prefs.edit().putInt("pref_score_type", 7).commit()
        assertEquals(ScoreTypeOption.FLAT_CARRY, repository.getScoreType())
    }

    @Test
    fun averagesWithoutSpeedsReadZero() = runBlocking {
        signUp()
        // With no sessions recorded, both top speeds are exactly 0.0 and the longest shot is null.
        val averages = repository.fetchAverages().getOrThrow()
        assertEquals(0.0, averages.topClubSpeed, 0.0)
        assertEquals(0.0, averages.topBallSpeed, 0.0)
        assertNull(averages.longestShot)
        // No session played yet: no recap, and no failure.
        assertNull(repository.fetchSessionRecap().getOrThrow())
    }

    /**
     * The shot is built in the server's JSON shape, with carry and flat carry derived from total.
     * For example, 262 gives a carry of 242 and a flat carry of 237.
     */
    private fun apiShot(index: Int, clubGuid: String, total: Double) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to false, "total" to total, "carry" to total - 20,
        "flatCarry" to total - 25, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to clubGuid,
        "clubType" to "driver"
    )

    @Test
    fun aModesSessionListComesFromTheBackEndAndIsCached() = runBlocking {
        signUp()
        val driver = repository.refreshClub(newClub("driver", null)).getOrThrow()
        // Two sessions are recorded under the signed-in token, one long drive and one closest to
        // pin. Only the long drive is expected back for LONG_DRIVE.
        server.recordGameSession(clients.token!!, mapOf("guid" to "drive1", "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to GameMode.LONG_DRIVE.serverId, "score" to 262.0,
            "shots" to listOf(apiShot(1, driver.guid, 262.0), apiShot(2, driver.guid, 240.0))))
        server.recordGameSession(clients.token!!, mapOf("guid" to "pin1", "internalRangeId" to 101,
            "timestamp" to "2024-05-05T10:00:00+02:00", "gameMode" to GameMode.CLOSEST_TO_PIN.serverId, "score" to 1.5,
            "shots" to emptyList<Any>()))

        val sessions = repository.fetchGameSessions(GameMode.LONG_DRIVE).getOrThrow()

        assertEquals(listOf("drive1"), sessions.map { it.gameId })
        assertEquals(262.0, sessions.single().score, 0.0)
        // The shots keep the order in which they were recorded.
        assertEquals(listOf(262.0, 240.0), sessions.single().shots.map { it.total })
        // The fetched sessions' shots are in the cache, under their club.
        assertEquals(listOf(1, 2), repository.statsCache.observeShotsForClub("drive1", driver.guid).first().map { it.gameReportIndex }.sorted())
    }
}
