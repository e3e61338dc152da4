package com.dralatia.library.view.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.homeEventCard
import app.data.waitFor
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A global tournament's scoreboard, from its challenge on Home, with the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GlobalTournamentScoreboardActivityTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun theTournamentsLeaderboardShowsTheScoresTheBackEndHolds() {
        backEnd.signUpWithCompleteProfile()
        val (host, screen) = backEnd.openMainGraph()
        screen.click(screen.homeEventCard("Closest to the Pin Cup"))
        val tournament = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }!!
        val scoreboard = ActivityScenario.launch<GlobalTournamentActivity>(tournament).use { scenario ->
            var next: android.content.Intent? = null
            scenario.onActivity { page ->
                page.findViewById<View>(R.id.start).performClick()
                next = shadowOf(page).nextStartedActivity
            }
            next!!
        }

        ActivityScenario.launch<GlobalTournamentScoreboardActivity>(scoreboard).use { scenario ->
            scenario.onActivity { page ->
                assertEquals("Closest to the Pin Cup", page.findViewById<TextView>(R.id.title).text.toString())
                val list = page.findViewById<RecyclerView>(R.id.recyclerView)
                // The challenge's one score (the seed's PinSeeker), first place.
                val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
                assertEquals(1, list.adapter!!.itemCount)
                assertEquals("PinSeeker", row.itemView.findViewById<TextView>(R.id.player_name).text.toString())
                assertEquals("1", row.itemView.findViewById<TextView>(R.id.player_position).text.toString())
            }
        }
    }
}
