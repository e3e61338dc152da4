package app.feature.stats

import app.data.StandInApp
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userapi.UserApi

/** The stats page's game modes: the signed-in player's stats per mode, from the back end, as the app's DI builds the view model. */
@RunWith(RobolectricTestRunner::class)
class GameModesViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private lateinit var token: String

    private val services = standIn.services

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to false))
    }

    /** Signs a new player up, as sign-in stores the session: the token in the app's preferences. */
    private fun signUp() = runBlocking {
        token = services.userApi(UserApi::class.java, "auth-proxy/")
            .createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        services.sharedPreferences().edit().putString("com.dralatia.community.userToken", token).commit()
    }

    private fun play(mode: GameMode, score: Double, timestamp: String) = server.recordGameSession(token, mapOf(
        "internalId" to 1, "internalRangeId" to 101, "displayName" to null, "timestamp" to timestamp,
        "gameMode" to mode.serverId, "score" to score, "shots" to emptyList<Any>()))

    private fun viewModel() = GameModesViewModel(services.statsRepository(), services.userRepository(), services.analyticsTracker(), services.featureFlagManager())

    @Test
    fun thePlayersModesShowWithTheirBestScoresInDisplayOrder() = runBlocking {
        signUp()
        play(GameMode.CLOSEST_TO_PIN, 4.2, "2024-05-02T10:00:00+02:00")
        play(GameMode.CLOSEST_TO_PIN, 1.5, "2024-05-03T10:00:00+02:00")
        play(GameMode.LONG_DRIVE, 240.0, "2024-05-01T10:00:00+02:00")
        play(GameMode.LONG_DRIVE, 262.0, "2024-05-04T10:00:00+02:00")
        // Modes the stats page does not show: warm-up, and Angry Birds while its flag is off.
        play(GameMode.WARM_UP, 10.0, "2024-05-05T10:00:00+02:00")
        play(GameMode.ANGRY_BIRDS, 3000.0, "2024-05-05T11:00:00+02:00")

        // The back end answers every mode; those not played have no date.
        val stats = GameModesViewModel.loadGameModes(viewModel()).getOrThrow().filter { it.lastPlayed != null }

        assertEquals(listOf(GameMode.LONG_DRIVE, GameMode.CLOSEST_TO_PIN), stats.map { it.gameMode })
        assertEquals(listOf(262.0, 1.5), stats.map { it.allTimeBestScore })
        assertEquals(listOf(4, 3), stats.map { it.lastPlayed!!.dayOfMonth })
    }

    @Test
    fun angryBirdsShowsOnceItsFlagIsOn() = runBlocking {
        signUp()
        play(GameMode.ANGRY_BIRDS, 3000.0, "2024-05-05T11:00:00+02:00")
        play(GameMode.MY_PRACTICE, 0.0, "2024-05-05T12:00:00+02:00")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to true))

        assertEquals(listOf(GameMode.MY_PRACTICE, GameMode.ANGRY_BIRDS), GameModesViewModel.loadGameModes(viewModel()).getOrThrow().filter { it.lastPlayed != null }.map { it.gameMode })
    }

    @Test
    fun signedOutTheStatsFail() = runBlocking {
        assertEquals(true, GameModesViewModel.loadGameModes(viewModel()).isFailure)
    }
}
