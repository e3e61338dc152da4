package com.dralatia.library.view.fragments

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.account.ClubItem
import app.dashboard.EnabledState
import app.dashboard.HomeState
import app.dashboard.MenuState
import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInClients
import app.data.pointBaseUrlAt
import app.data.waitFor
import app.score.Challenge
import events.ComposeScreen
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import androidx.navigation.fragment.NavHostFragment
import stats.hostNavigation
import userapi.UserApi

/**
 * The Home page, the main graph's start page (nav_home), with the view model the app's DI builds,
 * against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val clients = StandInClients(server).also { pointBaseUrlAt(app, server.baseUrl) }

    @After
    fun stop() = server.stop()

    /**
     * Ann, signed in with a complete profile (stance, skill, birth date, gender) and range r-101 as
     * her events' range, on Home (the main graph's start page).
     */
    private fun openHome(): Pair<NavHostFragment, ComposeScreen> {
        val created = runBlocking { clients.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!! }
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("com.dralatia.community.userToken", created.token)
            .putString("id", created.user.id).putString("EVENT_RANGE_ID", "r-101").putInt("gender", 2)
            .putString("birthdate", "1990-05-01").putString("skill", "skill_level BEGINNER 2024-01-02T10:00Z").commit()
        val (_, host) = hostNavigation()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation)
        val screen = ComposeScreen(host)
        screen.awaitUntil { screen.shows("Closest to the Pin Cup") }
        return host to screen
    }

    @Test
    fun homeShowsTheChallengesAndTheHomeRangeAndAChallengeTapOpensItsTournament() {
        val (host, screen) = openHome()
        assertTrue(screen.shows("Springfield Driving Range"))

        screen.click(screen.nodes().first { screen.text(it).startsWith("Closest to the Pin Cup") && it.config.contains(SemanticsActions.OnClick) })
        val started = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }!!
        assertEquals("com.dralatia.library.view.activities.GlobalTournamentActivity", started.component!!.className)
        assertEquals("ctp1", started.getParcelableExtra<Challenge>("EXTRA_CHALLENGE")!!.id)
    }

    @Test
    fun theHeaderFollowsTheState() {
        val (host, screen) = openHome()
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val view = home.requireView()
        val messages = view.findViewById<ImageView>(R.id.messages_button)

        // Unread messages mark the messages icon; no community, no quick scanner, no e-mail message.
        runBlocking { home.dispatchState(HomeState(false, null, true, false, false, true, false, MenuState)) }
        assertEquals(R.drawable.ic_home_messages_unread, shadowOf(messages.drawable).createdFromResId)
        assertFalse(view.findViewById<View>(R.id.community_button).isVisible)
        assertFalse(view.findViewById<View>(R.id.compose_bottom).isVisible)
        assertFalse(view.findViewById<View>(R.id.compose_top).isVisible)

        // No unread messages; community and quick scanner on; an address to verify shows its message.
        runBlocking { home.dispatchState(HomeState(false, null, false, true, false, true, true, EnabledState("ann@example.com", ClubItem.NotVerified))) }
        assertEquals(R.drawable.ic_home_messages, shadowOf(messages.drawable).createdFromResId)
        assertTrue(view.findViewById<View>(R.id.community_button).isVisible)
        assertTrue(view.findViewById<View>(R.id.compose_bottom).isVisible)
        assertTrue(view.findViewById<View>(R.id.compose_top).isVisible)
        screen.awaitUntil { screen.shows("Please verify your e-mail address ann@example.com.") }
    }
}
