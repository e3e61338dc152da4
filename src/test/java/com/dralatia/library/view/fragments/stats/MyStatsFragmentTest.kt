package com.dralatia.library.view.fragments.stats

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.data.StandInApp
import java.time.Duration
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.charts.LineChart
import android.widget.TextView
import com.dralatia.library.view.customViews.CustomBoxedSwitch
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.waitFor
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dralatia.library.gameDetails.angrybirds.AngryBirdsFragment
import com.dralatia.library.profile.PlayerProfileFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import stats.composeNodes
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stats.onMainScreen
import stats.page
import stats.tapTab
import userapi.UserApi

/**
 * The stats tab of the main screen, reached from the program's start with a stored session, and the session list a mode's row opens.
 * The back end answers an entry for each game mode, played or not: the page lists every mode it supports (a tall screen shows them all).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class MyStatsFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services

    private fun storeSession(token: String) =
        services.sharedPreferences().edit().putString("com.dralatia.community.userToken", token)
            .putBoolean("accepts_latest_privacy_policy", true).commit()

    /** Ann signs up on the back end; her token is the app's stored session. */
    private fun signUp(): String {
        val token = runBlocking {
            services.userApi(UserApi::class.java, "auth-proxy/")
                .createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        }
        storeSession(token)
        return token
    }

    private fun play(token: String, mode: GameMode, score: Double, rangeId: Int, timestamp: String) = server.recordGameSession(token, mapOf(
        "internalId" to 1, "internalRangeId" to rangeId, "displayName" to null, "timestamp" to timestamp,
        "gameMode" to mode.serverId, "score" to score, "shots" to emptyList<Any>()))

    /** The stats tab's rows, once [expected] of them show (the page's twelve modes, and Angry Birds with its flag on). */
    private fun rows(host: NavHostFragment, expected: Int = 12): List<View>? {
        host.tapTab(R.id.nav_stats)
        return waitFor {
            val list = host.childFragmentManager.fragments.filterIsInstance<MyStatsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.statsList)
            list?.takeIf { it.childCount == expected && (it.adapter?.itemCount ?: 0) == expected }
                ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /** The rows of the modes the player has played: those that tell when. */
    private fun List<View>.played() = filter { it.text(R.id.lastPlayed) != null }

    /** Taps a mode's [row] and returns its session list's page, once the list shows its year and two sessions. */
    private fun NavHostFragment.openList(row: View): View {
        row.findViewById<View>(R.id.container).performClick()
        val page = page<GameStatsOverviewFragment>()!!
        return waitFor { page.view?.takeIf { it.findViewById<RecyclerView>(R.id.item_list).childCount == 3 } }!!
    }

    @Test
    fun thePlayersModesAreListedWithTheirBestScores() {
        val token = signUp()
        play(token, GameMode.POINTS_GAME, 41.0, 101, "2024-05-02T10:00:00+02:00")
        play(token, GameMode.POINTS_GAME, 57.0, 101, "2024-05-03T10:00:00+02:00")
        play(token, GameMode.LONG_DRIVE, 262.0, 101, "2024-05-04T10:00:00+02:00")
        // Seven targets hit: the show game's score is no distance.
        play(token, GameMode.PGA_SHOW_GAME, 7.0, 102, "2024-05-01T10:00:00+02:00")

        onMainScreen { host ->
            val all = rows(host)!!
            val shown = all.played()
            assertEquals(listOf("Long Drive", "Points Game", "Show Game"), shown.map { it.text(R.id.gameModeName) })
            assertEquals(listOf("Last played: May 4 2024", "Last played: May 3 2024", "Last played: May 1 2024"), shown.map { it.text(R.id.lastPlayed) })
            assertEquals(listOf("Longest drive: 262 m", "Best score: 57 pts", "Best score: 7 pts"), shown.map { it.text(R.id.bestScore) })
            // A mode not played yet opens its list's empty page, which names it.
            all.first { it.text(R.id.gameModeName) == "Capture the Flag" }.findViewById<View>(R.id.container).performClick()
            // (The page names it in full until its empty list has loaded.)
            val caption = "No capture the flag data yet. Play a game to see your stats here."
            assertEquals(caption, waitFor { host.page<GameStatsOverviewFragment>()?.view?.findViewById<TextView>(R.id.caption_text)?.text?.toString()?.takeIf { it == caption } })
        }
    }

    /** A mode's row opens its session list: the sessions from the back end by year, newest first, under their average. */
    @Test
    fun aModesRowOpensItsSessionList() {
        val token = signUp()
        play(token, GameMode.POINTS_GAME, 41.0, 101, "2024-05-02T10:00:00+02:00")
        play(token, GameMode.POINTS_GAME, 57.0, 102, "2024-05-03T10:00:00+02:00")
        play(token, GameMode.LONG_DRIVE, 262.0, 101, "2024-05-04T10:00:00+02:00")

        onMainScreen { host ->
            val view = host.openList(rows(host)!!.first { it.text(R.id.gameModeName) == "Points Game" })
            val list = view.findViewById<RecyclerView>(R.id.item_list)
            val shown = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals("Points Game", (host.requireActivity() as AppCompatActivity).supportActionBar?.title)
            assertEquals(listOf("2024", "Harbour Range", "Springfield Driving Range"),
                shown.map { (it.findViewById<TextView>(R.id.year_title) ?: it.findViewById(R.id.session_name)).text.toString() })
            assertEquals(listOf("57 pts", "41 pts"), shown.drop(1).map { it.findViewById<TextView>(R.id.session_score).text.toString() })
            assertEquals("49 pts", view.findViewById<TextView>(R.id.title_text).text.toString())
            assertEquals("Average per shot", view.findViewById<TextView>(R.id.subtitle_text).text.toString())
            val chart = view.findViewById<FrameLayout>(R.id.content_frame).getChildAt(0) as LineChart
            assertEquals(listOf(41f, 57f), chart.data!!.dataSets.single().entries.map { it.y })
        }
    }

    /** Long drive's list heads its rounds with their average total in the player's unit (the value carries the unit once). */
    @Test
    fun longDrivesListShowsTheAverageTotal() {
        val token = signUp()
        play(token, GameMode.LONG_DRIVE, 250.0, 101, "2024-05-03T10:00:00+02:00")
        play(token, GameMode.LONG_DRIVE, 270.0, 101, "2024-05-04T10:00:00+02:00")

        onMainScreen { host ->
            val view = host.openList(rows(host)!!.first { it.text(R.id.gameModeName) == "Long Drive" })
            assertEquals(listOf("260 m", "Average total carry"), listOf(R.id.title_text, R.id.subtitle_text).map { view.findViewById<TextView>(it).text.toString() })
        }
    }

    /** An assessment's list switches from the assessment score to the performance handicap with its toggle, and back with the menu's Clear selection. */
    @Test
    fun theAssessmentToggleSwitchesTheListToThePerformanceHandicap() {
        val token = signUp()
        fun assess(score: Double, handicap: Double, timestamp: String) = server.recordGameSession(token, mapOf(
            "internalId" to 1, "internalRangeId" to 101, "displayName" to null, "timestamp" to timestamp, "courseName" to "Pebble", "teeId" to "white",
            "gameMode" to GameMode.ASSESSMENT.serverId, "score" to score, "performanceHcp" to handicap, "shots" to emptyList<Any>()))
        assess(60.0, 12.0, "2024-05-02T10:00:00+02:00")
        assess(80.0, 8.0, "2024-05-03T10:00:00+02:00")

        onMainScreen { host ->
            val row = rows(host)!!.played().single()
            // Its row shows the best score and the best handicap after the one label.
            assertEquals("Best score: 80 pts \u2022 8.0 HCP", row.text(R.id.bestScore))
            val view = host.openList(row)
            fun scores() = view.findViewById<RecyclerView>(R.id.item_list).let { l -> (1 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.session_score).text.toString() } }
            fun shows() = listOf(view.findViewById<TextView>(R.id.title_text).text.toString(), view.findViewById<TextView>(R.id.subtitle_text).text.toString())
            assertEquals(listOf("80 pts", "60 pts"), scores())
            assertEquals(listOf("70 pts", "Average assessment score"), shows())

            val handicap = view.findViewById<LinearLayout>(R.id.options_row).getChildAt(1)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                handicap.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            waitFor { view.findViewById<TextView>(R.id.subtitle_text).text.toString().takeIf { it != "Average assessment score" } }
            assertEquals(listOf("8.0 HCP", "12.0 HCP"), scores())
            assertEquals(listOf("10.0 HCP", "Average performance handicap"), shows())

            // The menu's Clear selection goes back to the assessment score, list and toggle.
            shadowOf(host.requireActivity()).clickMenuItem(R.id.action_clear_selection)
            waitFor { view.findViewById<TextView>(R.id.subtitle_text).text.toString().takeIf { it == "Average assessment score" } }
            assertEquals(listOf("80 pts", "60 pts"), scores())
            assertEquals(0, view.findViewById<CustomBoxedSwitch>(R.id.toggle_switch).position)
        }
    }

    /** Virtual golf's list filters its rounds by the course's holes: 9 screens shows the nine-hole rounds, 18 the full ones. */
    @Test
    fun virtualGolfsToggleFiltersTheRoundsByTheirHoles() {
        val token = signUp()
        fun round(score: Double, holeSet: Int, timestamp: String) = server.recordGameSession(token, mapOf(
            "internalId" to 1, "internalRangeId" to 101, "displayName" to null, "timestamp" to timestamp, "courseName" to "Pebble",
            "holeSet" to holeSet, "gameMode" to GameMode.VIRTUAL_GOLF.serverId, "score" to score, "shots" to emptyList<Any>()))
        round(72.0, 1, "2024-05-02T10:00:00+02:00")
        round(38.0, 3, "2024-05-03T10:00:00+02:00")
        // A later game elsewhere is the last visit, whose recap the stats tab loads (a round's recap needs its tee and result).
        play(token, GameMode.POINTS_GAME, 10.0, 102, "2024-06-03T10:00:00+02:00")

        onMainScreen { host ->
            val view = host.openList(rows(host)!!.first { it.text(R.id.gameModeName) == "Virtual Golf" })
            fun tap(index: Int) {
                val option = view.findViewById<LinearLayout>(R.id.options_row).getChildAt(index)
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    option.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
            // The list's one round (under its year), once it is [score].
            fun onlyRound(score: String) = waitFor { view.findViewById<RecyclerView>(R.id.item_list).takeIf { it.childCount == 2 }
                ?.getChildAt(1)?.findViewById<TextView>(R.id.session_score)?.text?.toString()?.takeIf { it == score } }
            tap(1)
            assertEquals("38 pts", onlyRound("38 pts"))
            tap(0)
            assertEquals("72 pts", onlyRound("72 pts"))
        }
    }

    /** With Angry Birds on (its Remote Config flag), its row opens the scores page: every chapter, with the high scores of those played. */
    @Test
    fun theAngryBirdsRowOpensItsScoresPage() {
        val token = signUp()
        fun birds(vararg scores: Map<String, Any>) = server.recordGameSession(token, mapOf(
            "internalId" to 1, "internalRangeId" to 101, "displayName" to null, "timestamp" to "2024-05-02T10:00:00+02:00",
            "gameMode" to GameMode.ANGRY_BIRDS.serverId, "score" to 0.0, "shots" to emptyList<Any>(), "angryBirdsScores" to scores.toList()))
        birds(mapOf("chapterId" to "chapter_1", "score" to 900.0, "stars" to 2))
        birds(mapOf("chapterId" to "chapter_1", "score" to 1250.0, "stars" to 3), mapOf("chapterId" to "chapter_2", "score" to 400.0, "stars" to 1))

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to true))
        try {
            onMainScreen { host ->
                // A mode's list titles the bar with the mode; back on My stats, the stats tab, and the Angry Birds page, each shows its own.
                val bar = (host.requireActivity() as AppCompatActivity).supportActionBar!!
                rows(host, 13)!!.first { it.text(R.id.gameModeName) == "Go Fish" }.findViewById<View>(R.id.container).performClick()
                host.page<GameStatsOverviewFragment>()!!
                assertEquals("Go Fish", bar.title)
                host.requireActivity().onBackPressedDispatcher.onBackPressed()
                host.page<MyStatsFragment>()!!
                assertEquals("My stats", bar.title)
                host.requireActivity().onBackPressedDispatcher.onBackPressed()
                host.page<PlayerProfileFragment>()!!
                assertEquals("Stats", bar.title)
                rows(host, 13)!!.first { it.text(R.id.gameModeName) == "Angry Birds" }.findViewById<View>(R.id.container).performClick()
                val page = host.page<AngryBirdsFragment>()!!
                assertEquals("Angry Birds", bar.title)
                val texts = { composeNodes(page.requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
                val shown = waitFor { texts().takeIf { "Attempts: 2" in it && "8. Chapter 8" in it } }!!
                // The summary (stars of all there are, chapters played of all) heads the list.
                val summary = listOf("4/72", "In progress", "2/8")
                assertEquals(true, shown.containsAll(summary))
                assertEquals(listOf("1. Chapter 1", "Attempts: 2", "High score: 1250 pts", "3/9", "2. Chapter 2", "Attempts: 1", "High score: 400 pts", "1/9",
                    "3. Chapter 3", "Attempts: 0"), shown.filterNot { it in summary }.take(10))
            }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to false))
        }
    }

    /** A player with no Angry Birds scores yet (the back end's Angry Birds entry has none): its page lists every chapter unplayed. */
    @Test
    fun aPlayerWithoutAngryBirdsScoresSeesEveryChapterUnplayed() {
        signUp()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to true))
        try {
            onMainScreen { host ->
                rows(host, 13)!!.first { it.text(R.id.gameModeName) == "Angry Birds" }.findViewById<View>(R.id.container).performClick()
                val page = host.page<AngryBirdsFragment>()!!
                val texts = { composeNodes(page.requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
                val shown = waitFor { texts().takeIf { "8. Chapter 8" in it } }!!
                assertEquals(listOf("1. Chapter 1", "Attempts: 0"), shown.dropWhile { it != "1. Chapter 1" }.take(2))
                assertEquals(8, shown.count { it == "Attempts: 0" })
            }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to false))
        }
    }

    /** A stored session the back end no longer knows: the stats can't load, and the page keeps its My Practice row, with no score. */
    @Test
    fun whenTheStatsCantLoadOnlyMyPracticeShows() {
        storeSession("expired")
        onMainScreen { host ->
            val shown = rows(host, 1)!!
            assertEquals(app.getString(GameMode.MY_PRACTICE.nameResId), shown[0].text(R.id.gameModeName))
            assertEquals(null, shown[0].text(R.id.bestScore))
        }
    }
}
