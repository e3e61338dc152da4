package app.feature.stats

import app.data.StandInApp
import app.data.waitFor
import app.dralatia.mappers.HoleCount
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import userapi.UserApi

/** A game mode's session list (the game list screen's view model, built from the app's component) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GameListViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val services = standIn.services
    /**
     * One view model per test instance, so successive actions in a test act on the same state; the
     * hole filter test relies on that.
     */
    private val viewModel = GameListViewModel(services.statsRepository(), services.userRepository(), services.userClubRepository(), services.analyticsTracker())

    private fun signUp(): String {
        val token = runBlocking {
            // The !! on result fails the test if sign-up returns no session.
            services.userApi(UserApi::class.java, "auth-proxy/").createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        }
        // commit() writes at once, so the token is stored before the view model loads anything.
        services.sharedPreferences().edit().putString("com.dralatia.community.userToken", token).commit()
        return token
    }

    /**
     * holeSet and course default to null, so only the course test sets them; every session scores
     * 10 and has no shots.
     */
    private fun play(token: String, mode: GameMode, rangeId: Int, timestamp: String, holeSet: Int? = null, course: String? = null) =
        server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to rangeId, "displayName" to null, "timestamp" to timestamp,
            "gameMode" to mode.serverId, "score" to 10.0, "holeSet" to holeSet, "courseName" to course, "shots" to emptyList<Any>()))

    /** Opens the list for [mode]: the loaded sessions' names, in the back end's order, once they arrive. */
    private fun open(mode: GameMode): Result<Any?> {
        // "Unknown range" is the name a session gets when its range id is not one the back end
        // names: the session at range 999 shows it.
        viewModel.onAction(SetConfiguration2(GameStatsOverviewConfiguration(mode, "Unknown range")))
        // Returns once gameSessions is set, whether the Result holds sessions or a failure; the
        // signed-out test depends on the failure case ending the wait too.
        return waitFor { (viewModel.state.value as? LoadedData)?.gameSessions }!!
    }

    /**
     * gameSessions is read as Result<Any?>, hence the unchecked cast; getOrThrow rethrows a failed
     * load.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(sessions: Result<Any?>) = (sessions.getOrThrow() as List<GameSession>).map { it.displayName }

    @Test
    fun aModesSessionsAreListedByTheRangeTheyWerePlayedAt() {
        val token = signUp()
        // Three Long Drive sessions at ranges 101, 102 and 999, plus a Points Game one at 101 that
        // must not appear in the Long Drive list.
        play(token, GameMode.LONG_DRIVE, 101, "2024-05-01T10:00:00+02:00")
        play(token, GameMode.LONG_DRIVE, 102, "2024-05-02T10:00:00+02:00")
        play(token, GameMode.LONG_DRIVE, 999, "2024-05-03T10:00:00+02:00")
        play(token, GameMode.POINTS_GAME, 101, "2024-05-04T10:00:00+02:00")

        assertEquals(listOf("Springfield Driving Range", "Harbour Range", "Unknown range"), names(open(GameMode.LONG_DRIVE)))
    }

    /** Course modes name a session by its course; a nine-hole filter shows both nines and drops the rest. */
    @Test
    fun courseModesShowTheirCourseAndFilterByHoles() {
        val token = signUp()
        // The hole count's value goes to the server as holeSet and the course as courseName, which
        // becomes the listed name.
        play(token, GameMode.VIRTUAL_GOLF, 101, "2024-05-01T10:00:00+02:00", HoleCount.FULL_18.value, "Pebble")
        play(token, GameMode.VIRTUAL_GOLF, 101, "2024-05-02T10:00:00+02:00", HoleCount.FRONT_9.value, "Augusta")
        play(token, GameMode.VIRTUAL_GOLF, 101, "2024-05-03T10:00:00+02:00", HoleCount.BACK_9.value, "St Andrews")
        // No hole set and no course, so this session is listed with a null name.
        play(token, GameMode.VIRTUAL_GOLF, 101, "2024-05-04T10:00:00+02:00")
        assertEquals(listOf("Pebble", "Augusta", "St Andrews", null), names(open(GameMode.VIRTUAL_GOLF)))

        // The front-nine filter is expected to keep the front and back nine sessions and drop the
        // full round and the one without a hole set.
        viewModel.onAction(UpdateHoleCount(HoleCount.FRONT_9))
        // Waits for the list to shrink to two, since the unfiltered four may still be in the
        // state.
        val nines = waitFor { (viewModel.state.value as? LoadedData)?.gameSessions?.takeIf { names(it).size == 2 } }!!
        assertEquals(listOf("Augusta", "St Andrews"), names(nines))
    }

    @Test
    fun signedOutTheListFails() {
        // No sign-up has run, so no token is stored and the load comes back as a failure.
        assertTrue(open(GameMode.LONG_DRIVE).isFailure)
    }
}
