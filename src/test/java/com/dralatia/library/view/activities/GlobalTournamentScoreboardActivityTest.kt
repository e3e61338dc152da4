/*
 * Tests the global tournament scoreboard end to end under Robolectric. Each test signs up through
 * the StandInApp rule and follows Home's challenge card to the tournament page. That page's button
 * gives the scoreboard intent, which the test then launches as GlobalTournamentScoreboardActivity.
 * Before each launch a test changes what the back end or the intent holds: a game recorded in the
 * challenge, a saved country location, or a later start date. It then reads the page's list, the
 * player's own card, or the view flipper's empty state.
 */
package com.dralatia.library.view.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ViewFlipper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.CountryLeaderboardLocation
import app.score.Challenge
import com.dralatia.library.view.customViews.NoDataView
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
    /**
     * Each test gets its app through backEnd.app and its server through backEnd.server, both taken
     * from this rule.
     */
    @get:Rule
    val backEnd = StandInApp()

    /** Home -> the challenge -> its tournament page's Leaderboard button: the scoreboard's intent. */
    private fun openScoreboard(): Intent {
        // Signs up with a complete profile first, then opens the main graph; the steps below use
        // its host activity and screen.
        backEnd.signUpWithCompleteProfile()
        val (host, screen) = backEnd.openMainGraph()
        screen.click(screen.homeEventCard("Closest to the Pin Cup"))
        // Clicking the card starts the tournament page from the host activity. waitFor retries
        // until Robolectric has recorded that intent, and the !! fails the test if it never
        // appears.
        val tournament = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }!!
        // use closes the tournament scenario before the intent is returned. onActivity's lambda
        // can't return a value, so the captured intent leaves it through a local var.
        return ActivityScenario.launch<GlobalTournamentActivity>(tournament).use { scenario ->
            var next: Intent? = null
            scenario.onActivity { page ->
                page.findViewById<View>(R.id.start).performClick()
                next = shadowOf(page).nextStartedActivity
            }
            next!!
        }
    }

    @Test
    fun theTournamentsLeaderboardShowsTheScoresTheBackEndHolds() {
        ActivityScenario.launch<GlobalTournamentScoreboardActivity>(openScoreboard()).use { scenario ->
            scenario.onActivity { page ->
                assertEquals("Closest to the Pin Cup", page.findViewById<TextView>(R.id.title).text.toString())
                val list = page.findViewById<RecyclerView>(R.id.recyclerView)
                // The challenge's one score (the seed's PinSeeker), first place.
                val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
                // There is exactly one row, because the seeded score is the challenge's only one.
                assertEquals(1, list.adapter!!.itemCount)
                assertEquals("PinSeeker", row.itemView.findViewById<TextView>(R.id.player_name).text.toString())
                assertEquals("1", row.itemView.findViewById<TextView>(R.id.player_position).text.toString())
            }
        }
    }

    @Test
    fun aGamePlayedInTheChallengeShowsThePlayersOwnCard() {
        val scoreboard = openScoreboard()
        // The signed-up player's token, read from the app's "MyPref" preferences, tells the server
        // whose session it records.
        val token = backEnd.app.getSharedPreferences("MyPref", 0).getString("com.dralatia.community.userToken", null)!!
        // Ann's closest-to-the-pin game at the bay, played in the challenge: 1.2 m, nearer than PinSeeker's 2.4 m.
        backEnd.server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to 101, "timestamp" to "2024-05-02T10:00:00+02:00",
            "gameMode" to 1, "score" to 1.2, "tournamentId" to "ctp1", "shots" to emptyList<Any>()))
        // The page is launched only after the session is recorded, so its first load can already
        // hold both scores.
        ActivityScenario.launch<GlobalTournamentScoreboardActivity>(scoreboard).use { scenario ->
            scenario.onActivity { page ->
                val card = page.findViewById<View>(R.id.userScoreCard)
                // waitFor retries until the card is VISIBLE, so the assertions below only read a
                // card that is shown.
                waitFor { card.takeIf { it.visibility == View.VISIBLE } }
                assertEquals(listOf("ann", "1"), listOf(R.id.user_player_name, R.id.user_rank).map { card.findViewById<TextView>(it).text.toString() })
                // There are two rows: the seeded score and the new one, which ranks first because
                // it is nearer.
                assertEquals(2, page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            }
        }
    }

    @Test
    fun aCountryWhereNoPlayerOfTheChallengeScoredShowsNoScoresYet() {
        val scoreboard = openScoreboard()
        // The leaderboard location the player last chose: Sweden (the challenge's one score is from the US).
        CountryLeaderboardLocation("SE").saveLeaderboardLocation(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("MyPref", Context.MODE_PRIVATE))
        // The location was saved to "MyPref" before this launch, so the page starts with Sweden as
        // the chosen location.
        ActivityScenario.launch<GlobalTournamentScoreboardActivity>(scoreboard).use { scenario ->
            scenario.onActivity { page ->
                val flipper = page.findViewById<ViewFlipper>(R.id.viewFlipper)
                // Child 1 of the flipper holds the no-data view. waitFor yields the index once it
                // is 1, or null otherwise, and null fails the equality.
                assertEquals(1, waitFor { flipper.displayedChild.takeIf { it == 1 } })
                assertEquals("No scores yet", page.findViewById<NoDataView>(R.id.no_data_view).binding.titleText.text.toString())
            }
        }
    }

    @Test
    fun aChallengeThatStartsLaterSaysSoInsteadOfScores() {
        val scoreboard = openScoreboard()
        // The challenge comes out of the intent as a parcelable. copy then changes only its start
        // date, to a far-future time, and putExtra replaces the original before launch.
        val challenge = scoreboard.getParcelableExtra<Challenge>("EXTRA_CHALLENGE")!!
        scoreboard.putExtra("EXTRA_CHALLENGE", challenge.copy(startDate = "2099-01-01T00:00:00Z"))
        ActivityScenario.launch<GlobalTournamentScoreboardActivity>(scoreboard).use { scenario ->
            scenario.onActivity { page ->
                val flipper = page.findViewById<ViewFlipper>(R.id.viewFlipper)
                assertEquals(1, waitFor { flipper.displayedChild.takeIf { it == 1 } })
                // The expected text comes from the string resource, so the check holds in any
                // locale the test runs in.
                assertEquals(page.getString(R.string.challenge_not_started), page.findViewById<NoDataView>(R.id.no_data_view).binding.titleText.text.toString())
            }
        }
    }
}
