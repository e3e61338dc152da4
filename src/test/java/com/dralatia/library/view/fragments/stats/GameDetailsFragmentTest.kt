package com.dralatia.library.view.fragments.stats

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.glossary.GlossaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen
import stats.page
import stats.tapTab

/**
 * An assessment from the program's start: the stats tab, the assessment's session list, a session's
 * result (AssessmentDetailsFragment on GameDetailsViewModel) and a skill row's shots (GameDetailsFragment
 * on GameStatsViewModel), against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class GameDetailsFragmentTest {
    @get:Rule
    val standIn = StandInApp()

    /**
     * Builds one shot's map. carry and flatCarry come from total, so a 262 m shot has carry 242
     * and flat carry 237. shotType and landingSurface are the fields the driving checks depend on.
     */
    private fun shot(index: Int, total: Double, type: Int, surface: Int) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to false, "total" to total, "carry" to total - 20,
        "flatCarry" to total - 25, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to null,
        "clubType" to "driver", "shotType" to type, "landingSurface" to surface, "distanceToPin" to 12.0)

    /** Ann's assessment on the back end: two drives (one on the fairway, one in the rough) and an approach. */
    private fun assess(mulligans: Int = 0) {
        // The single assess session holds two drives (shotType 0) and one approach (shotType 1).
        standIn.signUp()
        val prefs = standIn.services.sharedPreferences()
        // commit writes the flag synchronously, so it is in place before onMainScreen starts.
        prefs.edit().putBoolean("accepts_latest_privacy_policy", true).commit()
        // The user token is read from preferences after signUp; !! fails the test if none is
        // stored.
        standIn.server.recordGameSession(prefs.getString("com.dralatia.community.userToken", null)!!, mapOf(
            "guid" to "assessment1", "internalId" to 7, "internalRangeId" to 101, "timestamp" to "2024-05-04T10:00:00+02:00",
            "courseName" to "Pebble", "teeId" to "white", "gameMode" to GameMode.ASSESSMENT.serverId, "score" to 70.4, "referenceHcp" to 12.4,
            "performanceHcp" to 9.84, "strokesGained" to 1.234, "strokesGainedDriving" to -0.5, "strokesGainedApproaches" to 1.75,
            "mulligans" to mulligans, "hasLaunchMonitorStats" to true,
            "shots" to listOf(shot(1, 262.0, 0, 1), shot(2, 90.0, 1, 0), shot(3, 240.0, 0, 2))))
    }

    /**
     * Depth-first search for the first view with a click listener: the view itself, then each
     * child in order. It returns null if there is none.
     */
    private fun View.clickTarget(): View? =
        if (hasOnClickListeners()) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.clickTarget() }

    /** The stats tab, the assessment row, then the session's row: the assessment's details page, once loaded. */
    private fun openResult(host: NavHostFragment): View {
        host.tapTab(R.id.nav_stats)
        // Polls until the stats list shows a row whose game mode name reads "Assessment".
        val row = waitFor {
            host.childFragmentManager.fragments.filterIsInstance<MyStatsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.statsList)?.children?.firstOrNull { it.findViewById<TextView>(R.id.gameModeName).text == "Assessment" }
        }!!
        row.findViewById<View>(R.id.container).performClick()
        // The list counts as loaded at two children; the session's row is the second one.
        val list = waitFor { host.page<GameStatsOverviewFragment>()?.view?.findViewById<RecyclerView>(R.id.item_list)?.takeIf { it.childCount == 2 } }!!
        list.getChildAt(1).clickTarget()!!.performClick()
        idle()
        val page = host.page<AssessmentDetailsFragment>()!!
        // The result counts as loaded once the score item's subtitle is filled in.
        return waitFor { page.view?.takeIf { it.findViewById<View>(R.id.secondItem).findViewById<TextView>(R.id.subtitleText).text.isNotEmpty() } }!!
    }

    /**
     * Returns the title and subtitle texts of the item with the given id, in that order.
     */
    private fun View.item(id: Int) = findViewById<View>(id).let { listOf(R.id.title, R.id.subtitleText).map { t -> it.findViewById<TextView>(t).text.toString() } }

    @Test
    fun aSessionOfTheAssessmentListShowsItsResult() {
        assess(mulligans = 1)
        onMainScreen { host ->
            val view = openResult(host)
            // The timestamp 2024-05-04T10:00+02:00 is shown as the subtitle "May 4, 2024".
            assertEquals("May 4, 2024", (host.requireActivity() as AppCompatActivity).supportActionBar?.subtitle)
            // The reference handicap 12.4 goes into the first button's text.
            assertEquals("HANDICAP 12.4", view.findViewById<TextView>(R.id.firstButton).text.toString())
            // A mulligan marks the score; a tap on it tells why.
            assertEquals(listOf("Score", "70*"), view.item(R.id.secondItem))
            // Tapping the marked score opens a confirm dialog in the details page's child fragment
            // manager.
            view.findViewById<View>(R.id.secondItem).performClick()
            assertEquals("Mulligan used", waitFor { host.page<AssessmentDetailsFragment>()!!.childFragmentManager.fragments
                .filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!.findViewById<TextView>(R.id.title).text.toString())
            // A performance handicap of 9.84 is shown with one decimal.
            assertEquals(listOf("Performance handicap", "9.8"), view.item(R.id.firstItem))
            fun skill(id: Int) = view.findViewById<View>(id).let { it.findViewById<TextView>(R.id.skillTitle).text.toString() to it.findViewById<TextView>(R.id.skillValue).text.toString() }
            // The rows run bottom to top: the third row holds all shots (1.234 to "+ 1.23"), the
            // second holds driving (-0.5 to "- 0.50") and the first holds approach (1.75 to "+
            // 1.75").
            assertEquals(listOf("All shots" to "+ 1.23", "Driving" to "- 0.50", "Approach" to "+ 1.75"), listOf(skill(R.id.thirdRow), skill(R.id.secondRow), skill(R.id.firstRow)))
        }
    }

    @Test
    fun aResultsInfoMenuExplainsTheScalesInThePlayersUnit() {
        assess()
        onMainScreen { host ->
            openResult(host)
            // Robolectric's shadow clicks the menu item whose id is 1.
            shadowOf(host.requireActivity()).clickMenuItem(1)
            val view = waitFor { host.page<AssessmentInfoPopover>()?.view }!!
            assertTrue(view.findViewById<TextView>(R.id.infoText).text.contains(" in meters."))
            fun scale(id: Int) = view.findViewById<View>(id).let { row -> listOf(R.id.startLabel, R.id.middleLabel, R.id.endLabel).map { row.findViewById<TextView>(it).text.toString() } }
            // The handicap scale's start, middle and end labels.
            assertEquals(listOf("54.0 HCP", "24.0 HCP", "+6.0 HCP"), scale(R.id.handicapScale))
        }
    }

    /** The assessment list's info menu item opens the scales' info too, in the player's unit. */
    @Test
    fun theAssessmentListsInfoMenuExplainsTheScales() {
        // This test records no mulligans, the default.
        assess()
        onMainScreen { host ->
            host.tapTab(R.id.nav_stats)
            waitFor { host.page<MyStatsFragment>()?.view?.findViewById<RecyclerView>(R.id.statsList)?.children?.firstOrNull { it.findViewById<TextView>(R.id.gameModeName).text == "Assessment" } }!!
                .findViewById<View>(R.id.container).performClick()
            // Once the list shows its session, the info item.
            waitFor { host.page<GameStatsOverviewFragment>()?.view?.findViewById<RecyclerView>(R.id.item_list)?.takeIf { it.childCount == 2 } }!!
            // The same item id 1 on the list page opens the same popover as on the result page.
            shadowOf(host.requireActivity()).clickMenuItem(1)
            val view = waitFor { host.page<AssessmentInfoPopover>()?.view }!!
            assertTrue(view.findViewById<TextView>(R.id.infoText).text.contains(" in meters."))
        }
    }

    @Test
    fun anAssessmentsDrivingRowShowsItsDrives() {
        assess()
        onMainScreen { host ->
            openResult(host).findViewById<View>(R.id.secondRow).performClick()
            // Lets the row's navigation settle before the page is read.
            idle()
            val page = host.page<GameDetailsFragment>()!!
            // Ready once two shot rows are shown: the two drives, without the 90 m approach.
            val view = waitFor { page.view?.takeIf { it.findViewById<RecyclerView>(R.id.shotsRecycler).childCount == 2 } }!!
            val shots = view.findViewById<RecyclerView>(R.id.shotsRecycler)
            assertEquals(listOf("262", "240"), (0 until shots.childCount).map { shots.getChildAt(it).findViewById<TextView>(R.id.shotTotal).text.toString() })
            // The action bar title carries the reference handicap 12.4.
            assertEquals("SCORE HISTORY (HCP 12.4)", (host.requireActivity() as AppCompatActivity).supportActionBar?.title)
            val stats = view.findViewById<LinearLayout>(R.id.statsContainer)
            // One of the two drives counts as kept. The total is the drives' mean, (262 + 240) / 2
            // = 251.
            assertEquals(listOf("Fairways kept" to "1/2", "Total" to "251 m"), (0 until stats.childCount).map { stats.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.titleText).text.toString() to it.findViewById<TextView>(R.id.scoreText).text.toString()
            })
            // The info menu opens the glossary, with the launch-monitor terms of this session.
            shadowOf(host.requireActivity()).clickMenuItem(R.id.infoMenuItem)
            val terms = waitFor { host.page<GlossaryFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_list)?.adapter?.itemCount }
            // The glossary lists twelve terms for this session, which assess records with
            // launch-monitor stats.
            assertEquals(12, terms)
        }
    }
}
