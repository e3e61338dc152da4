package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.os.Looper
import android.view.MotionEvent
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
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import com.dralatia.library.view.fragments.stats.MyStatsFragment
import java.time.Duration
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
import stats.tapTab

/**
 * A PGA Show game from the program's start: the stats tab, the Show Game row's session list, and
 * the session's details (PGAShowGameDetailsFragment on app.toggle.GameDetailsViewModel), against
 * the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class PGAShowGameDetailsFragmentTest {
    @get:Rule
    val standIn = StandInApp()

    /** Ann's Show Game on the back end: 10 approaches (3 on the target) and 8 tee shots (6 in the fairway). */
    private fun play(performanceHcp: Double = 8.25, guid: String = "show1", targetsHit: Int = 9, signUp: Boolean = true,
                     approaches: Map<String, Any> = mapOf("center" to 3, "north" to 2, "south" to 1, "west" to 2, "east" to 2, "centerDiameter" to 4.5),
                     driving: Map<String, Any> = mapOf("center" to 6, "left" to 1, "right" to 1, "centerWidth" to 30.0),
                     within15: Int = 3) {
        // signUp = false adds a further session for the user already signed up, as the toggle test
        // does for show2.
        if (signUp) standIn.signUp()
        val prefs = standIn.services.sharedPreferences()
        // commit writes synchronously, so the flag is stored before the session is recorded and
        // the main screen opens.
        prefs.edit().putBoolean("accepts_latest_privacy_policy", true).commit()
        // The token is the one sign-up stored in these preferences; !! fails at once if no user is
        // signed up. With the defaults, approaches total 3+2+1+2+2 = 10 and tee shots 6+1+1 = 8,
        // so a session has 18 shots.
        standIn.server.recordGameSession(prefs.getString("com.dralatia.community.userToken", null)!!, mapOf(
            "guid" to guid, "internalId" to 9, "internalRangeId" to 101, "timestamp" to "2024-06-01T10:00:00+02:00",
            "courseName" to "Pebble", "gameMode" to GameMode.PGA_SHOW_GAME.serverId, "score" to 9.0, "performanceHcp" to performanceHcp,
            "performanceHcpApproaches" to 6.44, "performanceHcpDriving" to 10.36, "targetsHit" to targetsHit, "avgFromPinApproaches" to 7.5,
            "within15Approaches" to within15, "averageDistanceTee" to 231.4, "longestShotTee" to 262.0, "hasLaunchMonitorStats" to false,
            "shotDispersionApproaches" to approaches, "shotDispersionDriving" to driving,
            "shots" to emptyList<Any>()))
    }

    /**
     * Depth-first: the view itself if it has a click listener, otherwise the first descendant that
     * has one.
     */
    private fun View.clickTarget(): View? =
        if (hasOnClickListeners()) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.clickTarget() }

    /** The stats tab, the Show Game row, then the session's row: its details page, once loaded. */
    private fun openDetails(host: NavHostFragment): View {
        host.tapTab(R.id.nav_stats)
        val row = waitFor {
            host.childFragmentManager.fragments.filterIsInstance<MyStatsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.statsList)?.children?.firstOrNull { it.findViewById<TextView>(R.id.gameModeName).text == "Show Game" }
        }!!
        row.findViewById<View>(R.id.container).performClick()
        // The list counts as loaded once it has any row.
        val list = waitFor { host.page<GameStatsOverviewFragment>()?.view?.findViewById<RecyclerView>(R.id.item_list)?.takeIf { it.childCount > 0 } }!!
        // The list's first row is a header, as the toggle test's texts show, so the last child is
        // a session row. With one session that row is the session's own.
        list.getChildAt(list.childCount - 1).clickTarget()!!.performClick()
        idle()
        val page = host.page<PGAShowGameDetailsFragment>()!!
        // The hits subtitle turns non-empty only once the session's stats are bound, so the caller
        // gets a populated page.
        return waitFor { page.view?.takeIf { it.findViewById<View>(R.id.hitsView).findViewById<TextView>(R.id.subtitleText).text.isNotEmpty() } }!!
    }

    /**
     * The session list's toggle (GameStatsOverviewLambda kind 1 -> TargetsModeCollector -> UpdatePgaShowGameStatsType): its
     * second item shows each session's targets hit (of its approaches and tee shots) and their average, its first the
     * performance handicap again, the list's first score.
     */
    @Test
    fun theSessionListsToggleSwitchesBetweenHandicapAndTargetsHit() {
        play()
        // Same user, second session: handicap 4.25 and all 18 targets hit, against 8.25 and 9 for
        // the first.
        play(performanceHcp = 4.25, guid = "show2", targetsHit = 18, signUp = false)
        onMainScreen { host ->
            host.tapTab(R.id.nav_stats)
            waitFor {
                host.childFragmentManager.fragments.filterIsInstance<MyStatsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.statsList)
                    ?.children?.firstOrNull { it.findViewById<TextView>(R.id.gameModeName).text == "Show Game" }
            }!!.findViewById<View>(R.id.container).performClick()
            // Three rows: the header and the two sessions.
            val view = waitFor { host.page<GameStatsOverviewFragment>()?.view?.takeIf { it.findViewById<RecyclerView>(R.id.item_list).childCount == 3 } }!!
            // Each row's session score, or the header's title where a row has none, followed by
            // the page's title and subtitle. The last entry is the subtitle, which tap waits on.
            fun shown() = view.findViewById<RecyclerView>(R.id.item_list).children.map { (it.findViewById<TextView>(R.id.session_score)
                ?: it.findViewById(R.id.score_type_title)).text.toString() }.toList() +
                listOf(R.id.title_text, R.id.subtitle_text).map { view.findViewById<TextView>(it).text.toString() }
            fun tap(index: Int, until: String): List<String>? {
                val option = view.findViewById<LinearLayout>(R.id.options_row).getChildAt(index)
                // The option receives a raw down/up touch pair at (1, 1); idling 500 ms of main
                // looper time lets the resulting update run before polling.
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) option.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                return waitFor { shown().takeIf { it.last() == until } }
            }
            // 8.25 and 4.25 show as 8.2 and 4.2, and their average of 6.25 shows as 6.2.
            val handicaps = listOf("PERFORMANCE HANDICAP", "8.2 HCP", "4.2 HCP", "6.2 HCP", "Average performance handicap")
            assertEquals(handicaps, shown())
            // Each option's label names what it shows: the score (the performance handicap) first, then targets hit.
            assertEquals(listOf("Score", "Targets hit"), view.findViewById<LinearLayout>(R.id.options_row).texts())
            // Targets hit are taken over each session's 18 shots: 9 of 18 is 50 %, 18 of 18 is 100
            // %, and their average is 75 %.
            assertEquals(listOf("TARGETS HIT", "50 %", "100 %", "75 %", "Average targets hit"), tap(1, "Average targets hit"))
            assertEquals(handicaps, tap(0, "Average performance handicap"))
        }
    }

    /**
     * Text of hidden views is dropped via isShown, so only what the user can see is compared.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() && isShown }
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    @Test
    fun aShowGameOfTheSessionListShowsItsDetails() {
        play()
        onMainScreen { host ->
            val view = openDetails(host)
            // The action bar title is the session's date, taken from its timestamp.
            assertEquals("Jun 1, 2024", (host.requireActivity() as AppCompatActivity).supportActionBar?.title)
            // Hits 50% is targetsHit 9 of the 18 shots.
            assertEquals(listOf("Session summary", "Performance HCP", "8.2", "Hits", "50%", "9 of 18 shots"), view.findViewById<View>(R.id.summaryView).texts())
            // The approach chart: long, short, left, right, on the target (the hits toggle's default), the target's size.
            assertEquals(listOf("Approach", "10 shots", "Performance HCP", "6.4", "7.5", "m", "Avg. from pin", "30%", "3 of 10 shots", "Within 4.5 m",
                "2", "1", "2", "2", "3", "5 m", "%", "Hits"), view.findViewById<View>(R.id.approachView).texts())
            // The average tee distance of 231.4 shows as 231. The counts are left 1, right 1 and
            // centre 6 from the driving map, and the fairway is the centerWidth of 30 m.
            assertEquals(listOf("Tee shots", "8 shots", "Performance HCP", "10.4", "231", "m", "Avg. distance", "262", "m", "Longest",
                "1", "1", "6", "30 m", "%", "Hits"), view.findViewById<View>(R.id.teeShotsView).texts())
        }
    }

    /** A Show Game left before its first shot: no shots and no hits, shown as 0% rather than failing the page. */
    @Test
    fun aShowGameWithoutShotsShowsNoHits() {
        // Every zone is zero and targetsHit is 0: the summary reads 0 of 0 shots as 0% instead of
        // failing on the division.
        play(targetsHit = 0, approaches = mapOf("center" to 0, "north" to 0, "south" to 0, "west" to 0, "east" to 0, "centerDiameter" to 4.5),
            driving = mapOf("center" to 0, "left" to 0, "right" to 0, "centerWidth" to 30.0))
        onMainScreen { host ->
            assertEquals(listOf("Session summary", "Performance HCP", "8.2", "Hits", "0%", "0 of 0 shots"),
                openDetails(host).findViewById<View>(R.id.summaryView).texts())
        }
    }

    /** A Show Game of tee shots alone: its details show the approach with no shots and no hits. */
    @Test
    fun aShowGameWithoutApproachesShowsItsDetails() {
        // Only approaches are zeroed; tee shots keep their defaults, so only the approach chart
        // shows 0 of 0.
        play(approaches = mapOf("center" to 0, "north" to 0, "south" to 0, "west" to 0, "east" to 0, "centerDiameter" to 4.5), within15 = 0)
        onMainScreen { host ->
            assertEquals(listOf("Approach", "0 shots", "Performance HCP", "6.4", "7.5", "m", "Avg. from pin", "0%", "0 of 0 shots", "Within 4.5 m",
                "0", "0", "0", "0", "0", "5 m", "%", "Hits"), openDetails(host).findViewById<View>(R.id.approachView).texts())
        }
    }

    @Test
    fun theApproachChartsPercentToggleShowsEachZonesShareOfTheShots() {
        play()
        onMainScreen { host ->
            val approach = openDetails(host).findViewById<View>(R.id.approachView)
            approach.findViewById<View>(R.id.chartTogglePercentage).performClick()
            idle()
            // Zone order is top, bottom, start, end, centre, matching north 2, south 1, west 2,
            // east 2 and centre 3 of the 10 approaches: 20%, 10%, 20%, 20%, 30%.
            val zones = listOf(R.id.outfieldTop, R.id.outfieldBottom, R.id.outfieldStart, R.id.outfieldEnd, R.id.outfieldCenter)
            // The poll waits for the centre to read 30%, since the texts change only after the
            // toggle is handled.
            assertEquals(listOf("20%", "10%", "20%", "20%", "30%"), waitFor {
                zones.map { approach.findViewById<TextView>(it).text.toString() }.takeIf { it.last() == "30%" }
            })
        }
    }

    /** A performance handicap past +10 explains itself: a tap on it opens the info, its button closes it, and the next tap opens it again. */
    @Test
    fun aTapOnAStarHandicapOpensItsInfoEachTime() {
        // A handicap of -12.0, the case the doc comment above calls past +10.
        play(performanceHcp = -12.0)
        onMainScreen { host ->
            val hcp = openDetails(host).findViewById<View>(R.id.hcpView)
            val page = host.page<PGAShowGameDetailsFragment>()!!
            // The info is a ConfirmDialogFragment among the details page's child fragments; its
            // view is polled until it exists.
            fun info() = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
            // Two rounds check that the info opens again after it has been closed once.
            repeat(2) {
                hcp.performClick()
                idle()
                val dialog = info()!!
                assertEquals(page.getString(R.string.club_badge_info_title), dialog.findViewById<TextView>(R.id.title).text.toString())
                dialog.findViewById<View>(R.id.blue_button).performClick()
                idle()
                // takeIf turns false into null, so the result is true only once no
                // ConfirmDialogFragment remains.
                assertEquals(true, waitFor { page.childFragmentManager.fragments.none { it is ConfirmDialogFragment }.takeIf { it } })
            }
        }
    }
}
