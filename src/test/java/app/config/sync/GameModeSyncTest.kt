package app.config.sync

import app.data.appServices
import app.feature.stats.GameModesViewModel
import com.dralatia.library.enums.GameMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.io.File

/** The back end's game modes (matched by their server names) set the app's modes: the stats page's order, global leaderboards. */
@RunWith(RobolectricTestRunner::class)
class GameModeSyncTest {
    // The seed with closest to the pin moved first in the back end's order.
    private val seed = File.createTempFile("seed", ".json").apply {
        writeText(File("stubs/server/seed.json").readText().replace("\"displayIndex\": 5", "\"displayIndex\": -1"))
    }
    private val server = StandInServer(seed).start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)
    private val defaults = GameMode.entries.map { Triple(it.displayIndex, it.supportsGlobalLeaderboard, it.decommissioned) }

    @After
    fun stop() {
        // The modes are process-wide constants: put back what other tests expect.
        GameMode.entries.forEachIndexed { i, mode ->
            defaults[i].let { (index, global, gone) -> mode.displayIndex = index; mode.supportsGlobalLeaderboard = global; mode.decommissioned = gone }
        }
        server.stop()
        seed.delete()
    }

    @Test
    fun theBackEndsOrderOrdersTheStatsPage() = runBlocking {
        services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow()
        val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        for (mode in listOf(GameMode.LONG_DRIVE, GameMode.CLOSEST_TO_PIN)) server.recordGameSession(token, mapOf(
            "internalId" to 1, "internalRangeId" to 101, "displayName" to null, "timestamp" to "2024-05-02T10:00:00+02:00",
            "gameMode" to mode.serverId, "score" to 1.0, "shots" to emptyList<Any>()))

        services.serviceRepository().loadInitialData().getOrThrow()

        val viewModel = GameModesViewModel(services.statsRepository(), services.userRepository(), services.analyticsTracker(), services.featureFlagManager())
        assertEquals(listOf(GameMode.CLOSEST_TO_PIN, GameMode.LONG_DRIVE), GameModesViewModel.loadGameModes(viewModel).getOrThrow().filter { it.lastPlayed != null }.map { it.gameMode })
        // The launch monitor's scores are not comparable across ranges: no global leaderboard.
        assertFalse(GameMode.WARM_UP.supportsGlobalLeaderboard)
    }
}
