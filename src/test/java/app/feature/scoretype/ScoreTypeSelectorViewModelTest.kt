package app.feature.scoretype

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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The score type picker's rules (ScoreTypeSelectorViewModel, as the app's DI builds it) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class ScoreTypeSelectorViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services = standIn.services

    /** A club with a session that has launch monitor stats offers all ten types, the page's own one marked. */
    @Test
    fun aSessionWithLaunchMonitorStatsOffersItsTypesToo() {
        // Creating the user signs Ann in; the token this leaves under the userToken preference is
        // read back below, where the !! fails the test if it is missing.
        runBlocking { services.userRepository().createUser(StandInApp.EMAIL, "Ann", StandInApp.PASSWORD).getOrThrow() }
        // The club goes in with guid "new"; the returned club's guid is the one the recorded shot
        // points at through userClubGuid.
        val driver = runBlocking { services.statsRepository().refreshClub(Club("new", "driver", null, "", "Big stick", 0, false)).getOrThrow() }
        val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        // hasLaunchMonitorStats is true and the single shot belongs to the driver, so this session
        // gives the club launch monitor data.
        standIn.server.recordGameSession(token, mapOf("guid" to "g1", "internalId" to 1, "internalRangeId" to 101,
            "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0,
            "hasLaunchMonitorStats" to true, "shots" to listOf(mapOf("guid" to "s1", "gameReportIndex" to 1, "isHidden" to false,
                "total" to 220.0, "carry" to 205.0, "flatCarry" to 200.0, "ballSpeed" to 60.0, "launchAngle" to 12.0,
                "landingAngle" to 40.0, "curve" to 0.0, "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null,
                "internalId" to 1, "userClubGuid" to driver.guid, "clubType" to "driver"))))
        // Pulls the club's My Practice sessions into the cache before the picker is built.
        runBlocking { services.statsRepository().refreshClubSessions(GameMode.MY_PRACTICE, driver).getOrThrow() }

        // scoreType and clubId are the picker's arguments; SPIN_RATE is the type that should come
        // back marked.
        val picker = ViewModelComponentImpl(services, ComponentHolder(services),
            SavedStateHandle(mapOf("scoreType" to ScoreTypeSelection.SPIN_RATE, "clubId" to driver.guid)))
            .hiltViewModelMap[ScoreTypeSelectorViewModel::class.java]!!.get() as ScoreTypeSelectorViewModel
        // Polls until the state is ScoreTypeData; the !! fails the test if it never arrives.
        val shown = waitFor { picker.state.value as? ScoreTypeData }!!
        // Stops the view model's coroutines so nothing keeps running after the state has been
        // read.
        picker.viewModelScope.cancel()

        // The expected list follows the view model's own scoreTypes order and flags only
        // SPIN_RATE, so order and the single mark are both checked.
        assertEquals(ScoreTypeSelectorViewModel.scoreTypes.map { ScoreTypeListItem(it, it == ScoreTypeSelection.SPIN_RATE) },
            shown.scoreTypeItems)
        assertEquals(ScoreTypeSelectorHeaderState(driver.displayName, driver.nickname), shown.headerState)
    }
}
