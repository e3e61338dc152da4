package app.feature.stats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of a club's practice stats (PracticeStatsViewModel, as the app's DI builds it) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class PracticeStatsViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services = standIn.services
    private val effects = mutableListOf<Any>()
    private lateinit var stats: PracticeStatsViewModel

    @After
    fun stop() = stats.viewModelScope.cancel()

    /** Ann signs up with a driver in her bag (on the back end and in the app's cache). */
    private fun driver(): Club {
        runBlocking { services.userRepository().createUser(StandInApp.EMAIL, "Ann", StandInApp.PASSWORD).getOrThrow() }
        return runBlocking { services.statsRepository().refreshClub(Club("new", "driver", null, "", "Big stick", 0, false)).getOrThrow() }
    }

    private fun shot(index: Int, club: String, flatCarry: Double, hidden: Boolean = false) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to hidden, "total" to flatCarry + 20, "carry" to flatCarry + 5,
        "flatCarry" to flatCarry, "ballSpeed" to 60.0 + index, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to club, "clubType" to "driver")

    /** A My Practice session of Ann's at [range] on [timestamp] with [shots]. */
    private fun play(guid: String, range: Int, timestamp: String, vararg shots: Map<String, Any?>) {
        val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        standIn.server.recordGameSession(token, mapOf("guid" to guid, "internalId" to 1, "internalRangeId" to range, "timestamp" to timestamp,
            "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0, "hasLaunchMonitorStats" to true, "shots" to shots.toList()))
    }

    private fun open(club: Club) {
        stats = ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[PracticeStatsViewModel::class.java]!!.get() as PracticeStatsViewModel
        stats.viewModelScope.launch { stats.effects.collect { effects += it } }
        stats.onAction(ClubDetailViewIntent(club.guid))
    }

    private fun shown(scoreType: ScoreTypeSelection) =
        waitFor { stats.state.value.takeIf { it.scoreType == scoreType }?.stats as? ScoreChartData }!!

    /**
     * The club's shots, oldest session first, without the hidden one or another club's, make the chart and the
     * average; the sessions are listed newest first under their year with their range's name; another score type
     * sums up the same shots in its own units.
     */
    @Test
    fun aClubsSessionsGiveItsChartAverageAndSessionsByYearInTheChosenScoreType() {
        val driver = driver()
        play("old", 101, "2023-06-01T10:00:00+02:00", shot(1, driver.guid, 200.0), shot(2, "club-wedge", 80.0))
        play("new", 102, "2024-05-02T10:00:00+02:00", shot(3, driver.guid, 220.0), shot(4, driver.guid, 240.0),
            shot(5, driver.guid, 100.0, hidden = true))
        open(driver)

        val carry = shown(ScoreTypeSelection.FLAT_CARRY)
        assertEquals(listOf(200.0, 220.0, 240.0), carry.chartInput.shots.map { it.y })
        assertEquals(220f, carry.chartInput.referenceHandicap, 0.01f)
        assertEquals(Pair("220", " m"), carry.averageScoreHeader.averageScore)
        assertEquals(listOf("2024", "Harbour Range 230", "2023", "Springfield Driving Range 200"), carry.gameList.map {
            when (it) {
                is HeaderItem -> it.year.toString()
                else -> (it as GameSummary).let { game -> "${game.rangeName} ${game.averageScore!!.first}" }
            }
        })

        stats.onScoreTypeResult(Bundle().apply { putSerializable("result_score_type", ScoreTypeSelection.BALL_SPEED) })
        val speed = shown(ScoreTypeSelection.BALL_SPEED)
        assertEquals(Pair("63", " m/s"), speed.averageScoreHeader.averageScore)
        assertEquals(driver, stats.state.value.club)
    }

    /** The back end can't be reached: the page gets the network error and the club's (empty) cache shows no sessions. */
    @Test
    fun anUnreachableBackEndSendsTheNetworkErrorAndNoSessionsShow() {
        val driver = driver()
        standIn.server.stop()
        open(driver)
        assertTrue(waitFor { effects.firstOrNull() } is ShowNetworkError)
        assertEquals(ClubStatsEmpty, waitFor { stats.state.value.stats.takeIf { it != ClubStatsLoading } })
    }
}
