package com.dralatia.library.event.leaderboard.list

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.homeEventCard
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import androidx.compose.ui.semantics.SemanticsActions
import com.amplitude.api.Amplitude
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.composeViews
import stats.idle
import stats.onMainScreen

/** An event's leaderboard list on the main graph, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EventLeaderboardListFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = backEnd.app
    private lateinit var screen: ComposeScreen

    /** A signed-up player (yards). */
    private fun signUp() = backEnd.signUpWithCompleteProfile().also {
        // Her yards are hers on the back end too: Home's start-up read of the user stores the back end's units.
        runBlocking { backEnd.services.userRepository().setUserPreferences(distanceTypeId = DistanceType.YARDS.serverID).getOrThrow() }
    }

    /** A signed-up player (yards) on Home. */
    private fun openHome(): NavHostFragment {
        signUp()
        val (host, screen) = backEnd.openMainGraph()
        this.screen = screen
        return host
    }

    @Test
    fun homesEventCardThenTheDetailsOpenTheEventsLeaderboardsAndACategoryShowsItsPlayersResults() {
        signUp()
        onMainScreen { host ->
            screen = ComposeScreen(host)
            val nav = host.navController
            // The range's event, from its card on Home.
            screen.click(screen.homeEventCard("Spring Long Drive"))
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Spring Long Drive") }

            screen.click("Leaderboard")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventLeaderboardListFragment }
            // The page is titled as the details name it: the event runs, so its leaderboard (not its results).
            assertEquals("Leaderboard", (host.requireActivity() as AppCompatActivity).supportActionBar!!.title.toString())
            // The event's one category, which the player is in, is among their own.
            screen.awaitUntil { screen.shows("Open") }
            val texts = screen.nodes().map { screen.text(it) }
            assertTrue(texts.indexOf("My leaderboards") < texts.indexOf("Open"))
            assertTrue(texts.indexOf("Open") < texts.indexOf("Other leaderboards"))

            screen.click(screen.nodes().first { screen.text(it).startsWith("Open") && it.config.contains(SemanticsActions.OnClick) })
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventLeaderboardResultFragment }
            // The tap is tracked: the player's own category, of a range (public) event.
            val tracked = Amplitude.getInstance().unsentEvents.last { it.first == "Open Event Leaderboard Category" }.second!!
            assertEquals(listOf("My Category", false), listOf(tracked.get("Type"), tracked.get("IsPrivate")))
            // The category's players from the back end, best first, each with their place and long drive in the player's yards.
            screen.awaitUntil { screen.shows("FairwayFinder") }
            val results = screen.nodes().map { screen.text(it) }.filter { it.isNotEmpty() }
            assertEquals(listOf("Open", "1", "FairwayFinder", "329 yd", "2", "LongHitter", "314 yd"), results.dropWhile { it != "Open" }.take(7))
        }
    }

    @Test
    fun aPullOnACategorysResultsShowsTheGamesPlayedSince() {
        val user = signUp()
        val (host, screen) = backEnd.openMainGraph()
        runBlocking { user.events().fetchParticipant("e1").getOrThrow() }
        host.navController.navigate(R.id.eventLeaderboardResultFragment, bundleOf("eventId" to "e1", "categoryId" to "open"))
        screen.awaitUntil { screen.shows("FairwayFinder") }
        // Ann, registered, drives 320 m at the event's range once the page has loaded.
        backEnd.server.recordGameSession(user.token!!, mapOf("internalId" to 1, "internalRangeId" to 101, "timestamp" to "2024-03-08T10:00:00Z",
            "gameMode" to GameMode.LONG_DRIVE.serverId, "score" to 320.0, "shots" to emptyList<Any>()))
        idle()
        assertFalse(screen.shows("ann"))

        // A finger pulls the list down from its top.
        val list = composeViews(host.requireView()).last().view
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, list.width / 2f, 10f + step * list.height / 25f, 0))
            idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 20)
        screen.awaitUntil { screen.shows("ann") }
        val results = screen.nodes().map { screen.text(it) }.filter { it.isNotEmpty() }
        assertEquals(listOf("1", "ann"), results.dropWhile { it != "Open" }.drop(1).dropWhile { it != "1" }.take(2))
    }

    @Test
    fun theOwnLeaderboardsTitleGoesBack() {
        val host = openHome()
        val nav = host.navController
        val home = nav.currentDestination!!.id
        nav.navigate(R.id.eventLeaderboardListFragment, bundleOf("eventId" to "e1", "title" to "Leaderboard"))
        screen.awaitUntil { screen.shows("Open") }
        // The title sends UiIntent.Back; the view model answers with Close, which leaves the list.
        screen.click("My leaderboards")
        screen.awaitUntil { nav.currentDestination!!.id == home }
    }

    @Test
    fun anEventTheBackEndDoesNotListShowsTheError() {
        val host = openHome()
        val nav = host.navController
        nav.navigate(R.id.eventLeaderboardListFragment, bundleOf("eventId" to "nope", "title" to "Leaderboard"))
        val page = { host.childFragmentManager.primaryNavigationFragment as EventLeaderboardListFragment }
        screen.awaitUntil { page().childFragmentManager.fragments.any { it.arguments?.getString("argumentTitle") == app.getString(R.string.something_went_wrong_title) } }
        assertEquals(R.id.eventLeaderboardListFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aResultOfAnEventTheBackEndDoesNotListShowsTheError() {
        val host = openHome()
        val nav = host.navController
        nav.navigate(R.id.eventLeaderboardResultFragment, bundleOf("eventId" to "nope", "categoryId" to "open"))
        val page = { host.childFragmentManager.primaryNavigationFragment!! }
        screen.awaitUntil { page().childFragmentManager.fragments.any { it.arguments?.getString("argumentTitle") == app.getString(R.string.something_went_wrong_title) } }
        assertEquals(R.id.eventLeaderboardResultFragment, nav.currentDestination!!.id)
    }
}
