package com.dralatia.library.view.activities

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.homeEventCard
import app.data.waitFor
import app.score.Challenge
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A global tournament's page, opened from its challenge on Home, with the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GlobalTournamentActivityTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun homesChallengeOpensItsTournamentAndItsLeaderboardButtonOpensTheScoreboard() {
        backEnd.signUpWithCompleteProfile()
        val (host, screen) = backEnd.openMainGraph()
        screen.click(screen.homeEventCard("Closest to the Pin Cup"))
        // The card's click may start the page after a delay, so the test waits for the recorded
        // intent.
        val tournament = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }!!

        // Robolectric only records started intents, so the page is launched from that intent with
        // whatever extras Home put in it.
        ActivityScenario.launch<GlobalTournamentActivity>(tournament).use { scenario ->
            scenario.onActivity { page ->
                // The back end's tournament: its name and description, under the page's title.
                assertEquals("GLOBAL TOURNAMENT", page.findViewById<TextView>(R.id.titleTextView).text.toString())
                assertEquals("Closest to the Pin Cup", page.findViewById<TextView>(R.id.title).text.toString())
                assertEquals("Land it nearest the pin.", page.findViewById<TextView>(R.id.summary).text.toString())

                page.findViewById<View>(R.id.start).performClick()
                val scoreboard = shadowOf(page).nextStartedActivity
                assertEquals("com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity", scoreboard.component!!.className)
                // The id "ctp1" shows that the challenge behind Home's card is passed on to the
                // scoreboard.
                assertEquals("ctp1", scoreboard.getParcelableExtra<Challenge>("EXTRA_CHALLENGE")!!.id)
            }
        }
    }
}
