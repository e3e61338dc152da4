package com.dralatia.library.view.activities

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.model.RangeLeaderboardLocation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The way in to a range's leaderboards, from the program's start: Home's range details, whose
 * Leaderboard button starts LeaderboardActivity on that range.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardActivityTest {
    @get:Rule val backEnd = StandInApp()

    private fun <T : Activity> started(from: Activity, page: Class<T>) = waitFor {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
    }!!

    @Test
    fun aRangesDetailsOpenItsLeaderboard() {
        val details = springfieldDetailsFromHome(backEnd)
        val leaderboard = ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { page.findViewById<TextView>(R.id.range_name).text.takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.leaderboard_button).performClick()
            started(page, LeaderboardActivity::class.java)
        }
        assertEquals(RangeLeaderboardLocation("Springfield Driving Range", "r-101", 101, "US"),
            leaderboard.getParcelableExtra<RangeLeaderboardLocation>("override_location"))
    }
}
