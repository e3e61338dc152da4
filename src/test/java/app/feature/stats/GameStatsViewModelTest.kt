package app.feature.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodels.NavigateBack

/** One session's details (GameStatsViewModel, as the app's DI builds it from the details' arguments) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GameStatsViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val services = standIn.services
    private val driver = Club("club-driver", "driver", null, "Driver", "Big stick", 0, false)
    private val effects = mutableListOf<Any>()
    private val opened = mutableListOf<GameStatsViewModel>()

    @After
    fun stop() {
        opened.forEach { it.viewModelScope.cancel() }
    }

    private fun shot(index: Int, club: String, total: Double, type: Int) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to false, "total" to total, "carry" to total - 20,
        "flatCarry" to total - 25, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to club,
        "clubType" to "driver", "shotType" to type)

    /** Ann signs up and plays session [guid] of [mode]: two drives with the driver, an approach with a wedge. */
    private fun play(guid: String, mode: GameMode) {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        server.recordGameSession(token, mapOf("guid" to guid, "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to mode.serverId, "score" to 262.0, "hasLaunchMonitorStats" to true,
            "shots" to listOf(shot(1, driver.guid, 262.0, 0), shot(2, "club-wedge", 90.0, 1), shot(3, driver.guid, 240.0, 0))))
    }

    /** The details' view model for session [gameId], opened with [club] (null: all the session's shots) and [category]. */
    private fun open(gameId: String, club: Club?, category: AssessmentCategory, mode: GameMode): GameStatsViewModel {
        val args = SavedStateHandle(mapOf("title" to "Session", "gameModeId" to mode.serverId, "rangeName" to "Range 101",
            "gameId" to gameId, "club" to club, "allowEdit" to true, "assessmentCategory" to category))
        return (ViewModelComponentImpl(services, ComponentHolder(services), args)
            .hiltViewModelMap[GameStatsViewModel::class.java]!!.get() as GameStatsViewModel).also { vm ->
            opened += vm
            vm.viewModelScope.launch { vm.effects.collect { effects += it } }
            vm.onAction(InitByGameMode(mode))
        }
    }

    private fun GameStatsViewModel.shownTotals() =
        waitFor { state.value.gameSessionState?.takeIf { state.value.showData } }?.gameSession?.shots?.map { it.total }

    @Test
    fun aClubsPracticeSessionShowsItsShotsAndItsMenusOpenTheGlossaryAndTheShotEdit() {
        play("practice1", GameMode.MY_PRACTICE)
        // The session is cached first: Room may miss the watched table's first change while its
        // triggers are still being set up, and the watched cache is what the club's case shows.
        runBlocking { services.statsRepository().refreshSessions(listOf("practice1")).getOrThrow() }
        val details = open("practice1", driver, AssessmentCategory.ALL_SHOTS, GameMode.MY_PRACTICE)

        // The club's shots of the cached session.
        assertEquals(listOf(262.0, 240.0), waitFor { details.shownTotals()?.takeIf { it.size == 2 } })
        assertEquals(driver, details.state.value.gameSessionState!!.club)

        details.onAction(FirstLoadAction)
        details.onAction(SecondLoadAction)
        assertEquals(listOf(NavigateToGlossary(true), NavigateToMultiShotEditView(driver, "practice1", "Range 101", true)),
            waitFor { effects.takeIf { it.size == 2 } })
    }

    @Test
    fun anAssessmentShowsItsCategorysShotsAndOtherModesLeave() {
        play("assessment1", GameMode.ASSESSMENT)
        // No club: the back end's session, its drives only.
        assertEquals(listOf(262.0, 240.0), open("assessment1", null, AssessmentCategory.DRIVING, GameMode.ASSESSMENT).shownTotals())
        assertEquals(listOf(90.0), open("assessment1", null, AssessmentCategory.APPROACH, GameMode.ASSESSMENT).shownTotals())

        open("assessment1", null, AssessmentCategory.ALL_SHOTS, GameMode.LONG_DRIVE)
        assertEquals(NavigateBack, waitFor { effects.firstOrNull() })
    }
}
