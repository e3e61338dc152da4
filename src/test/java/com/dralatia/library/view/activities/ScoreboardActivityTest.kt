package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.model.RangeLeaderboardLocation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A game mode's scoreboard, from the program's start: Home's range details -> Leaderboard; the
 * leaderboards page's row of a mode (LeaderboardFragment, not in the build yet) starts the scoreboard
 * with the intent built here as that page builds it.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreboardActivityTest {
    @get:Rule val backEnd = StandInApp()

    private fun started(from: Activity, page: String) = waitFor {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == page }
    }!!

    /** Springfield's leaderboards page -> a mode's row: LeaderboardFragment's GoToScoreboard intent. */
    private fun scoreboardOf(mode: GameMode): Intent {
        val details = springfieldDetailsFromHome(backEnd)
        val leaderboards = ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { page.findViewById<TextView>(R.id.range_name).text.takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.leaderboard_button).performClick()
            started(page, LeaderboardActivity::class.java.name)
        }
        return Intent(backEnd.app, ScoreboardActivity::class.java).putExtra("GameMode", mode)
            .putExtra(TimePeriod::class.java.simpleName, TimePeriod.ALL_TIME).putExtra("leaderboard_group", LeaderboardGroup.ALL)
            .putExtra("override_location", leaderboards.getParcelableExtra<RangeLeaderboardLocation>("override_location"))
    }

    @Test
    fun aModesScoreboardShowsTheScoresTheBackEndHolds() {
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.LONG_DRIVE)).use { scenario ->
            scenario.onActivity { page ->
                assertEquals("LONG DRIVE", page.findViewById<TextView>(R.id.titleTextView).text.toString())
                val list = page.findViewById<RecyclerView>(R.id.item_list)
                // Springfield's one long drive (the seed's LongHitter), first place.
                val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
                assertEquals(1, list.adapter!!.itemCount)
                assertEquals("LongHitter", row.itemView.findViewById<TextView>(R.id.player_name).text.toString())
                assertEquals("1", row.itemView.findViewById<TextView>(R.id.player_position).text.toString())
            }
        }
    }

    @Test
    fun aVirtualGolfScoreboardWithNoCourseChosenAsksForOne() {
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.VIRTUAL_GOLF)).use { scenario ->
            scenario.onActivity { page ->
                // The back end answers nothing until a course is set: the page says so and opens the course picker.
                val picker = started(page, "com.dralatia.library.view.activities.CourseSpecifierActivity")
                assertEquals(GameMode.VIRTUAL_GOLF, picker.getSerializableExtra("GameMode"))
                assertEquals(1, page.findViewById<ViewFlipper>(R.id.view_flipper).displayedChild)
                assertEquals("Choose a course to see its scores",
                    page.findViewById<NoDataView>(R.id.scoreboard_no_data).binding.titleText.text.toString())
            }
        }
    }
}
