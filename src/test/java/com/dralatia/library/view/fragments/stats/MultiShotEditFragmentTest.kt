package com.dralatia.library.view.fragments.stats

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.api.ClubApiService
import app.data.StandInApp
import app.dialog.ConfirmDialogFragment
import app.data.waitFor
import app.gamestats.ActionClubDetailToNavGameDetails
import com.dralatia.library.R
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.view.model.Club
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen
import stats.page
import stats.openMyPractice
import stats.tapTab
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * A club's practice session from the program's start: its details (GameDetailsFragment, opened with the club as
 * the club's page opens it) and their multi-shot edit (MultiShotEditFragment on MultiShotEditViewModel), from the
 * stand-in back end's session as the details cached it, and the ticked shots' edit (EditShotFragment), which the
 * back end then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h2000dp")
class MultiShotEditFragmentTest {
    @get:Rule
    val standIn = StandInApp()
    private val driver = Club("club-driver", "driver", null, "Driver", "Big stick", 0, false)

    private fun shot(index: Int, club: String, total: Double, hidden: Boolean = false) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to hidden, "total" to total, "carry" to total - 20,
        "flatCarry" to total - 25, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to club,
        "clubType" to "driver", "shotType" to 0, "clubSpeed" to 45.0, "smashFactor" to 1.4, "spinRate" to 2600)

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** From a session's details of two shots: their multi-shot edit, the second shot ticked, and the ticked shots' edit. */
    private fun tickTheSecondOfTwoShotsAndEditIt(host: NavHostFragment) {
        shadowOf(host.requireActivity()).clickMenuItem(R.id.compareMenuItem)
        idle()
        val page = host.page<MultiShotEditFragment>()!!
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.view?.findViewById<RecyclerView>(R.id.valueList)?.takeIf { it.childCount == 2 }
        }!!
        shadowOf(host.requireActivity()).clickMenuItem(R.id.actionBtnMultiEdit)
        idle()
        page.requireView().findViewById<RecyclerView>(R.id.checkList).getChildAt(1).performClick()
        idle()
        shadowOf(host.requireActivity()).clickMenuItem(R.id.actionBtnDelete)
        idle()
    }

    @Test
    fun aClubsSessionOpensItsShotsToTickForEditing() {
        standIn.signUp()
        val token = standIn.services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        // Three drives (the last one hidden) and an approach with a wedge.
        standIn.server.recordGameSession(token, mapOf("guid" to "practice1", "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 262.0,
            "hasLaunchMonitorStats" to true, "shots" to listOf(shot(1, driver.guid, 262.0), shot(2, "club-wedge", 90.0),
                shot(3, driver.guid, 240.0), shot(4, driver.guid, 100.0, hidden = true))))
        onMainScreen { host ->
            host.tapTab(R.id.nav_stats)
            // The club's page opens a session's details with this action's arguments (the second test taps its way there).
            host.navController.navigate(R.id.gameDetails, ActionClubDetailToNavGameDetails("Driver", GameMode.MY_PRACTICE.serverId,
                "Range 101", "practice1", driver, true, AssessmentCategory.ALL_SHOTS).arguments)
            waitFor { host.page<GameDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.shotsRecycler)?.takeIf { it.childCount > 0 } }!!
            // The details' multi-shot edit (compareMenuItem, which a practice session's details keep hidden).
            shadowOf(host.requireActivity()).clickMenuItem(R.id.compareMenuItem)
            idle()
            val page = host.page<MultiShotEditFragment>()!!
            // The page hands the shots to their values list 100 ms after it gets them.
            val values = waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                page.view?.findViewById<RecyclerView>(R.id.valueList)?.takeIf { it.childCount == 3 }
            }!!
            assertEquals(listOf("262 m", "240 m", "100 m"), values.texts(R.id.valueTotal))
            // The averages leave the hidden shot out.
            val averages = page.requireView().findViewById<View>(R.id.averagesPanel)
            assertEquals("251 m", averages.findViewById<TextView>(R.id.valueTotal).text.toString())
            // Their smash and spin rows: the mean smash factor and spin rate.
            assertEquals(listOf("1.4", "2600 rpm"), listOf(R.id.valueSmash, R.id.valueSpin).map { averages.findViewById<TextView>(it).text.toString() })
            val bar = (host.requireActivity() as AppCompatActivity).supportActionBar!!
            assertEquals("Driver", bar.title)

            // Edit mode: a tapped row is ticked.
            shadowOf(host.requireActivity()).clickMenuItem(R.id.actionBtnMultiEdit)
            idle()
            assertEquals("Select shots", bar.title)
            page.requireView().findViewById<RecyclerView>(R.id.checkList).getChildAt(1).performClick()
            idle()
            assertEquals("1 shot selected", bar.title)
            assertEquals(listOf(false, true, false), (0 until 3).map { page.leftAdapter.selectionList[it] })

            // The ticked shot's edit: hidden, in the cache (its row ticks) and on the back end.
            shadowOf(host.requireActivity()).clickMenuItem(R.id.actionBtnDelete)
            idle()
            host.page<EditShotFragment>()!!.requireView().findViewById<View>(R.id.toggleSwitch).performClick()
            waitFor { host.page<EditShotFragment>()!!.requireView().findViewById<RecyclerView>(R.id.shotList).getChildAt(0)
                ?.let { it as CheckBox }?.takeIf { it.isChecked } }!!
            fun hidden() = runBlocking { standIn.services.statsRepository().refreshSessions(listOf("practice1")).getOrThrow() }
                .single().shots.filter { it.isHidden }.map { it.gameReportIndex }.sortedDescending()
            assertEquals(listOf(4, 3), hidden())
            // All the ticked shots are hidden: the switch shows them again.
            host.page<EditShotFragment>()!!.requireView().findViewById<View>(R.id.toggleSwitch).performClick()
            assertEquals(listOf(4), waitFor { hidden().takeIf { it.size == 1 } })
        }
    }

    /** Turned twice on the ticked shots' edit: the multi-shot edit behind it, built again without its view, saves its ticks again. */
    @Test
    fun theTickedShotsEditSurvivesTwoTurns() {
        standIn.signUp()
        val token = standIn.services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        standIn.server.recordGameSession(token, mapOf("guid" to "practice1", "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 262.0,
            "hasLaunchMonitorStats" to true, "shots" to listOf(shot(1, driver.guid, 262.0), shot(2, driver.guid, 240.0))))
        onMainScreen { host ->
            host.tapTab(R.id.nav_stats)
            host.navController.navigate(R.id.gameDetails, ActionClubDetailToNavGameDetails("Driver", GameMode.MY_PRACTICE.serverId,
                "Range 101", "practice1", driver, true, AssessmentCategory.ALL_SHOTS).arguments)
            waitFor { host.page<GameDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.shotsRecycler)?.takeIf { it.childCount == 2 } }!!
            tickTheSecondOfTwoShotsAndEditIt(host)
            host.page<EditShotFragment>()!!
            var shown: Activity = host.requireActivity()
            repeat(2) {
                val before = shown
                before.recreate()
                shown = waitFor { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it !== before } }!!
            }
            val again = (shown as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertEquals(true, again.page<EditShotFragment>() != null)
        }
    }

    /** On the details of a club's session a shot's row opens that shot's edit (ShotEditRequestHandler): hiding it there hides it, and only it, on the back end. */
    @Test
    fun aShotsRowOnTheDetailsOpensItsOwnEdit() {
        standIn.signUp()
        val token = standIn.services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        standIn.server.recordGameSession(token, mapOf("guid" to "practice1", "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 262.0,
            "hasLaunchMonitorStats" to true, "shots" to listOf(shot(1, driver.guid, 262.0), shot(2, driver.guid, 240.0))))
        onMainScreen { host ->
            host.tapTab(R.id.nav_stats)
            host.navController.navigate(R.id.gameDetails, ActionClubDetailToNavGameDetails("Driver", GameMode.MY_PRACTICE.serverId,
                "Range 101", "practice1", driver, true, AssessmentCategory.ALL_SHOTS).arguments)
            waitFor { host.page<GameDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.shotsRecycler)?.takeIf { it.childCount == 2 } }!!
                .getChildAt(1).performClick()
            idle()
            host.page<EditShotFragment>()!!.requireView().findViewById<View>(R.id.toggleSwitch).performClick()
            val hidden = waitFor {
                runBlocking { standIn.services.statsRepository().refreshSessions(listOf("practice1")).getOrThrow() }.single().shots
                    .filter { it.isHidden }.map { it.gameReportIndex }.takeIf { it.isNotEmpty() }
            }
            assertEquals(listOf(2), hidden)
        }
    }

    /**
     * Ann, with a driver and a 7 iron in her bag and a practice session of two drives, goes from the program's start
     * through the bag, the driver's page and its session to the details' multi-shot edit, ticks the second drive and
     * moves it to her 7 iron: the back end holds it under the 7 iron, the first drive under the driver.
     */
    @Test
    fun theTickedShotsMoveToAnotherClub() {
        val ann = standIn.signUpWithCompleteProfile()
        val clubs = ann.api(ClubApiService::class.java, "")
        val bigStick = runBlocking { clubs.addUserClub(AddUserClubRequest("driver", "big stick")) }.result!!.club.guid
        val seven = runBlocking { clubs.addUserClub(AddUserClubRequest("7i", "seven")) }.result!!.club.guid
        standIn.server.recordGameSession(ann.token!!, mapOf("guid" to "practice1", "internalId" to 7, "internalRangeId" to 101,
            "timestamp" to "2024-05-04T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 262.0,
            "hasLaunchMonitorStats" to true, "shots" to listOf(shot(1, bigStick, 262.0), shot(2, bigStick, 240.0))))
        onMainScreen { host ->
            val bag = host.openMyPractice()
            waitFor { bag.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }!!
                .getChildAt(0).findViewById<View>(R.id.background).performClick()
            // The driver's page: its session (under its year) opens the session's details.
            waitFor { host.page<ClubDetailFragment>()!!.view?.findViewById<RecyclerView>(R.id.item_list)?.takeIf { it.childCount == 2 } }!!
                .getChildAt(1).performClick()
            waitFor { host.page<GameDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.shotsRecycler)?.takeIf { it.childCount > 0 } }!!
            tickTheSecondOfTwoShotsAndEditIt(host)

            // The clubs by category, the shots' own marked; a tap on the 7 iron asks first.
            val clubList = waitFor { host.page<EditShotFragment>()!!.view?.findViewById<RecyclerView>(R.id.clubList)?.takeIf { it.childCount == 4 } }!!
            assertEquals(listOf("Wood", "Big stick Driver", "Iron", "Seven 7 Iron"), (0 until 4).map { clubList.getChildAt(it) }.map { row ->
                (row as? TextView)?.text?.toString() ?: "${row.findViewById<TextView>(R.id.clubNickname).text} ${row.findViewById<TextView>(R.id.clubName).text}"
            })
            assertEquals(View.VISIBLE, clubList.getChildAt(1).findViewById<View>(R.id.clubSelected).visibility)
            // Cancel, then the 7 iron again: it asks again, and Move moves the shot.
            val edit = host.page<EditShotFragment>()!!
            fun ask() = clubList.getChildAt(3).performClick().let {
                waitFor { edit.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().singleOrNull()?.view }!!
            }
            ask().findViewById<View>(R.id.white_button).performClick()
            idle()
            ask().findViewById<View>(R.id.blue_button).performClick()
            val held = waitFor {
                runBlocking { standIn.services.statsRepository().refreshSessions(listOf("practice1")).getOrThrow() }.single().shots
                    .associate { it.gameReportIndex to it.clubGuid }.takeIf { it[2] == seven }
            }
            assertEquals(mapOf(1 to bigStick, 2 to seven), held)
            // Back on the driver's shots, the first drive alone is left.
            host.requireActivity().onBackPressedDispatcher.onBackPressed()
            val left = waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                host.page<MultiShotEditFragment>()?.view?.findViewById<RecyclerView>(R.id.valueList)?.takeIf { it.childCount == 1 }
            }!!
            assertEquals(listOf("262 m"), left.texts(R.id.valueTotal))
        }
    }
}
