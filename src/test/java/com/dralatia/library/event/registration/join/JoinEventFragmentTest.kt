package com.dralatia.library.event.registration.join

import app.data.StandInApp
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInClients
import app.data.homeEventCard
import com.amplitude.api.Amplitude
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import events.ComposeScreen
import userapi.UserApi

/** Joining an event from Home's event card and its details: the join form and the joined screen, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class JoinEventFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()

    /** Signs another player up on the stand-in back end. */
    private fun signUp(email: String): StandInClients = StandInClients(server).apply {
        token = runBlocking { api(UserApi::class.java).createUser(CreateUserRequest(email, "secret1", email)).result!!.token }
    }

    private lateinit var screen: ComposeScreen

    /** Home's card of the range's event e1 -> its details -> Join: the event's join form. */
    private fun openJoinForm(): Pair<NavHostFragment, NavController> {
        standIn.signUpWithCompleteProfile()
        val (host, screen) = standIn.openMainGraph()
        this.screen = screen
        val nav = host.navController
        screen.click(screen.homeEventCard("Spring Long Drive"))
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.button("Join") != null }
        screen.click("Join")
        screen.awaitUntil { nav.currentDestination!!.id == JOIN && screen.button("Join event") != null && screen.checkbox() != null }
        return host to nav
    }

    @Test
    fun agreeingToTheTermsAndJoiningRegistersTheUserAndConfirmsIt() {
        val (host, nav) = openJoinForm()
        // The first commit's form: the player's event profile (her age group from her birth date); for the range's
        // event (no player hosts it) the privacy policy, and the terms, which Join waits for.
        assertTrue(screen.shows("Your event profile") && screen.shows("ADULT"))
        assertTrue(screen.nodes().any { screen.text(it).endsWith(" Privacy policy") })
        assertFalse(screen.enabled(screen.button("Join event")!!))
        screen.click(screen.checkbox()!!)
        screen.awaitUntil { screen.enabled(screen.button("Join event")!!) }

        screen.click(screen.button("Join event")!!)
        screen.awaitUntil { nav.currentDestination!!.id == JOINED }

        assertEquals(listOf("e1"), registeredEvents())
        // Tracked as the first commit's EventRegistrationCompleteEvent: the event's range, its prizes, a range (public) event.
        val tracked = Amplitude.getInstance().unsentEvents.last { it.first == "Event Registration Complete" }.second!!
        assertEquals(listOf("r-101", true, "Public", "e1"), listOf("SiteId", "Event Prizes", "Type", "EventId").map { tracked.get(it) })
        // The joined screen names the event; Done closes it, back to the event's details (the join form is gone), which now offer to manage the registration and count the player.
        screen.awaitUntil { screen.nodes().any { screen.text(it) == "You have joined Spring Long Drive." } }
        screen.click(screen.button("Done")!!)
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Manage registration") && screen.shows("Players: 1/2") }
    }

    @Test
    fun aRangeEventsTermsOpenAsItsLink() {
        val (host, nav) = openJoinForm()
        screen.click("Read the terms and conditions")

        val opened = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://springfield-range.example/terms", opened.dataString)
        assertEquals(JOIN, nav.currentDestination!!.id)
    }

    @Test
    fun aFullEventShowsTheErrorAndKeepsTheForm() {
        val (host, nav) = openJoinForm()
        // Two other players fill the event (two places) before the user presses Join.
        listOf("bo@example.com", "cy@example.com").forEach {
            val other = signUp(it)
            runBlocking { other.events().fetchParticipant("e1").getOrThrow() }
        }
        screen.click(screen.checkbox()!!)
        screen.awaitUntil { screen.enabled(screen.button("Join event")!!) }

        screen.click(screen.button("Join event")!!)
        screen.awaitUntil { screen.dialog() != null }

        assertEquals(JOIN, nav.currentDestination!!.id)
        assertTrue(registeredEvents().isEmpty())
    }

    /** The events the app's user is registered for, as the back end has them. */
    private fun registeredEvents(): List<String> = runBlocking {
        val clients = StandInClients(server).apply { token = app.getSharedPreferences("MyPref", 0).getString("com.dralatia.community.userToken", null) }
        clients.events().fetchRangeEvents("101").getOrThrow().eventsByUser.map { it.id }
    }

    private companion object {
        val JOIN = R.id.joinEventFragment
        val JOINED = R.id.eventJoinedFragment
    }
}
