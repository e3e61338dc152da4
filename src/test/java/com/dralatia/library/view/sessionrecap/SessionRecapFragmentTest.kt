package com.dralatia.library.view.sessionrecap

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.api.ClubApiService
import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInApp
import events.ComposeScreen
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.recap.SessionRecapCardView
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import stats.page

/**
 * The session recap, from the player profile's last-visit card (the stats tab), against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRecapFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /**
     * One shot as the back end stores it. Carry and flat carry are 15 and 20 less than the total,
     * and ball speed is 60 plus the index, so shot 2 has 62.0, the top speed the warm-up card
     * expects.
     */
    private fun shot(index: Int, club: String, total: Double) = mapOf("guid" to "s$index", "gameReportIndex" to index,
        "isHidden" to false, "total" to total, "carry" to total - 15, "flatCarry" to total - 20, "ballSpeed" to 60.0 + index,
        "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0, "height" to 30.0, "hangTime" to 6.0,
        "internalId" to index, "userClubGuid" to club)

    /**
     * Records one game for the token with score 0.0 and internalId 1, so the games differ only by
     * range, timestamp, mode, minutes and shots.
     */
    private fun play(token: String, range: Int, timestamp: String, mode: GameMode, minutes: Int, vararg shots: Map<String, Any?>) =
        backEnd.server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to range, "timestamp" to timestamp,
            "gameMode" to mode.serverId, "score" to 0.0, "minutesOfPlay" to minutes, "shots" to shots.toList()))

    /**
     * Goes straight to the recap destination, for cases where the profile shows no card; the !!
     * fails the test if the page never gets a view.
     */
    private fun onRecap(block: (NavHostFragment, SessionRecapFragment) -> Unit) = onMainScreen { host ->
        host.navController.navigate(R.id.sessionRecapFragment)
        block(host, host.page<SessionRecapFragment>()!!)
    }

    private fun TextView.shown() = waitFor { text.toString().takeIf { it.isNotEmpty() } }

    /**
     * Ann's last visit (Springfield, two games on one day; an earlier one at Harbour Range is not part of it): its
     * range, its stats (which modes the longest shot is taken from), a card for each game with its shots (My Practice's by club), and the warm-up's card opens
     * the warm-up's sessions.
     */
    @Test
    fun theLastVisitShowsItsRangeStatsAndGamesAndAGameOpensItsSessions() {
        val ann = backEnd.signUpWithCompleteProfile()
        // The driver is created through the club API so that its guid exists on the back end;
        // every driver shot below refers to it.
        val driver = runBlocking { ann.api(ClubApiService::class.java, "").addUserClub(AddUserClubRequest("driver", "big stick")) }
            .result!!.club.guid
        // An earlier game at range 102: its 300 total must stay out of the recap, which covers
        // only the last visit.
        play(ann.token!!, 102, "2024-04-01T09:00:00+02:00", GameMode.LONG_DRIVE, 30, shot(9, driver, 300.0))
        play(ann.token!!, 101, "2024-05-02T10:00:00+02:00", GameMode.WARM_UP, 20, shot(1, driver, 230.0), shot(2, driver, 250.0))
        // The wedge shot's club guid is not one of the player's clubs, and the My Practice card
        // below lists only the driver's two shots.
        play(ann.token!!, 101, "2024-05-02T10:30:00+02:00", GameMode.MY_PRACTICE, 15,
            shot(3, driver, 200.0), shot(4, driver, 210.0), shot(5, "club-wedge", 90.0))

        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            // Looked up again on each poll, since the card appears only after the stats tab has
            // loaded.
            val card = { screen.nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && screen.text(it).startsWith("Last visit: Springfield") } }
            screen.awaitUntil { card() != null }
            screen.click(card()!!)
            val page = host.page<SessionRecapFragment>()!!
            val view = page.requireView()
            assertEquals("Springfield Driving Range", view.findViewById<TextView>(R.id.recap_range_name).shown())
            // Read without waiting, because the stats are expected to be filled once the range
            // name has shown. Two games give 2 + 3 = 5 shots and 20 + 15 = 35 minutes, with
            // longest shot 250 from the warm-up rather than 300 from the earlier visit.
            assertEquals("5 shots traced · 2 games · 35 min · longest shot 250",
                view.findViewById<TextView>(R.id.recap_stats).text.toString())
            view.findViewById<View>(R.id.recap_longest_shot_info).performClick()
            // The info button opens a ConfirmDialogFragment, and its message is read from that
            // fragment's arguments.
            assertEquals("Your longest shot is taken from these game modes:\n\nWarm-Up\nMy Practice\nLong Drive\nAssessment\nShow Game",
                waitFor { page.parentFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull() }!!
                    .requireArguments().getString("argumentMessage"))
            // Every child of the card list must be a SessionRecapCardView, or the cast throws.
            val cards = view.findViewById<LinearLayout>(R.id.recap_cards).children.map { it as SessionRecapCardView }.toList()
            assertEquals(listOf("Warm-Up" to "2", "My Practice" to "3"),
                cards.map { it.getTitle() to it.findViewById<TextView>(R.id.recap_card_second_value).text.toString() })
            assertEquals(listOf(listOf("Longest total 250.0 · top ball speed 62.0"), listOf("Driver: 2 shots")),
                cards.map { card -> card.findViewById<LinearLayout>(R.id.recap_card_content).children.map { (it as TextView).text.toString() }.toList() })

            cards[0].performClick()
            // Waits until the destination is no longer the recap, then expects the games list with
            // the warm-up mode as its argument.
            assertEquals(R.id.navGamesList, waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.sessionRecapFragment } })
            assertEquals(GameMode.WARM_UP, host.navController.currentBackStackEntry!!.arguments!!.getSerializable("gameMode"))
        }
    }

    /** Before a first visit the back end has no recap (the profile shows no card): opened, the page says it could not be loaded. */
    @Test
    fun withoutAVisitTheRecapCannotBeLoaded() {
        backEnd.signUpWithCompleteProfile()
        onRecap { _, page ->
            assertEquals("The session recap could not be loaded.", page.requireView().findViewById<TextView>(R.id.recap_range_name).shown())
        }
    }
}
