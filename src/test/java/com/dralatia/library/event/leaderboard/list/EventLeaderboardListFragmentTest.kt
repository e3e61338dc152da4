package com.dralatia.library.event.leaderboard.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInClients
import app.data.pointBaseUrlAt
import com.dralatia.library.R
import androidx.compose.ui.semantics.SemanticsActions
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.SkillRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import stats.hostNavigation
import userapi.UserApi

/** An event's leaderboard list on the main graph, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EventLeaderboardListFragmentTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ComposeScreen

    @After
    fun stop() = server.stop()

    /** A signed-up player on Home; the category results page is not in the build yet: a blank page stands for it. */
    private fun openHome(): NavHostFragment {
        pointBaseUrlAt(app, server.baseUrl)
        val user = StandInClients(server)
        val created = runBlocking { user.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "ann")).result!! }
        user.token = created.token
        // A complete profile, on the back end and in the app, and the home range r-101 for Home's events.
        runBlocking { user.api(UserApi::class.java).updateUser(UpdateUserRequest("ann@example.com", stance = 1, gender = 2,
            birthdate = "1990-05-01", skill = SkillRequest(skillLevel = "beginner"))) }
        app.getSharedPreferences("MyPref", 0).edit().putString("com.dralatia.community.userToken", created.token)
            .putString("id", created.user.id).putString("EVENT_RANGE_ID", "r-101").putInt("gender", 2)
            .putString("birthdate", "1990-05-01").putString("skill", "skill_level BEGINNER 2024-01-02T10:00Z")
            .putBoolean("accepts_latest_privacy_policy", true).commit()
        val (_, host) = hostNavigation()
        val nav = host.navController
        screen = ComposeScreen(host)
        nav.graph = nav.navInflater.inflate(R.xml.main_navigation).apply {
            addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
                .apply { id = R.id.eventLeaderboardResultFragment; setClassName(Fragment::class.java.name) })
        }
        screen.awaitUntil { nav.currentDestination?.id == R.id.nav_home }
        return host
    }

    @Test
    fun homesEventCardThenTheDetailsOpenTheEventsLeaderboardsAndACategoryOpensItsResults() {
        val nav = openHome().navController
        // The range's event, from its card on Home.
        val card = { screen.nodes().firstOrNull { screen.text(it).startsWith("Spring Long Drive") && it.config.contains(SemanticsActions.OnClick) } }
        screen.awaitUntil { card() != null }
        screen.click(card()!!)
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Spring Long Drive") }

        screen.click("Leaderboard")
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventLeaderboardListFragment }
        // The event's one category, which the player is in, is among their own.
        screen.awaitUntil { screen.shows("Open") }
        val texts = screen.nodes().map { screen.text(it) }
        assertTrue(texts.indexOf("My leaderboards") < texts.indexOf("Open"))
        assertTrue(texts.indexOf("Open") < texts.indexOf("Other leaderboards"))

        screen.click(screen.nodes().first { screen.text(it).startsWith("Open") && it.config.contains(SemanticsActions.OnClick) })
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventLeaderboardResultFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("e1" to "open", args.getString("eventId") to args.getString("categoryId"))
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
}
