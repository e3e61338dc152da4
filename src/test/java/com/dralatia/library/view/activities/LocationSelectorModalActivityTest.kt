package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import com.dralatia.library.R
import com.dralatia.library.view.model.RangeLeaderboardLocation
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The leaderboard's location picker (LocationSelectorModalActivity on RangeLeaderboardViewModel from
 * the app's DI), opened with the intent the leaderboard page builds, against the stand-in back end's
 * ranges.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSelectorModalActivityTest {
    @get:Rule val backEnd = StandInApp()

    private fun row(list: RecyclerView, title: String) = waitFor {
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.title)?.text == title }
        }
    }!!

    /** Picks [title] in the list the switch's [side] shows; gives the location the picker stored. */
    private fun pick(current: LeaderboardLocation, side: Int?, list: Int, title: String, shown: (LocationSelectorModalActivity) -> Unit = {}): LeaderboardLocation {
        val opener = Intent(backEnd.app, LocationSelectorModalActivity::class.java).putExtra("leaderboard_location", current)
        ActivityScenario.launch<LocationSelectorModalActivity>(opener).use { scenario ->
            lateinit var page: LocationSelectorModalActivity
            scenario.onActivity { page = it }
            shown(page)
            if (side != null) {
                val item = page.findViewById<LinearLayout>(R.id.options_row).getChildAt(side)
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    item.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
            row(page.findViewById(list), title).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
            return page.viewModel.preferences.getLeaderboardLocation()
        }
    }

    /**
     * On the global leaderboard Ann switches to the ranges and picks Springfield, which is stored; opened
     * on it, the picker shows the ranges with Springfield checked, and she switches back to pick a country.
     */
    @Test
    fun aRangeOrCountryPickedBecomesTheLeaderboardsLocation() {
        signInWithPolicyAccepted(backEnd.app, backEnd.server)
        val springfield = RangeLeaderboardLocation("Springfield Driving Range", "r-101", 101, "US")
        assertEquals(springfield, pick(GlobalLeaderboardLocation(null), 1, R.id.location_range_list, "Springfield Driving Range"))

        val country = pick(springfield, 0, R.id.location_country_list, "United States") { page ->
            assertEquals(1, waitFor { page.findViewById<ViewFlipper>(R.id.view_flipper).displayedChild.takeIf { it == 1 } })
            val checked = row(page.findViewById(R.id.location_range_list), "Springfield Driving Range").findViewById<ImageView>(R.id.image)
            assertEquals(View.VISIBLE, checked.visibility)
        }
        assertEquals(CountryLeaderboardLocation("US"), country)
    }
}
