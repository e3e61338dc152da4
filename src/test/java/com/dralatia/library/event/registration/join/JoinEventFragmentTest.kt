package com.dralatia.library.event.registration.join

import app.data.StandInApp
import app.data.pointBaseUrlAt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.data.StandInClients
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
import stats.hostNavigation
import userapi.UserApi

/** Joining an event: the join form and the joined screen, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class JoinEventFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()


    /** Signs a player up on the stand-in back end; the last one signed up is the app's user. */
    private fun signUp(email: String): StandInClients = StandInClients(server).apply {
        token = runBlocking { api(UserApi::class.java).createUser(CreateUserRequest(email, "secret1", email)).result!!.token }
    }

    /** Opens the join form of the selected range's event e1, as the event details screen does. */
    private lateinit var screen: ComposeScreen

    private fun openJoinForm(): Pair<NavHostFragment, NavController> {
        pointBaseUrlAt(app, server.baseUrl)
        val user = signUp("ann@example.com")
        app.getSharedPreferences("MyPref", 0).edit()
            .putString("com.dralatia.community.userToken", user.token).putString("EVENT_RANGE_ID", "101").commit()
        val (_, host) = hostNavigation()
        val nav = host.navController
        screen = ComposeScreen(host)
        @Suppress("DEPRECATION")
        nav.graph = nav.createGraph(id = 1, startDestination = DETAILS) {
            fragment<Fragment>(DETAILS)
            fragment<JoinEventFragment>(JOIN) {
                action(R.id.actionJoinEventFragmentToEventJoinedFragment) { destinationId = JOINED }
                action(R.id.actionJoinEventFragmentToTermsAndConditionFragment) { destinationId = TERMS }
            }
            fragment<EventJoinedFragment>(JOINED)
            fragment<Fragment>(TERMS)
        }
        nav.navigate(JOIN, bundleOf("eventId" to "e1"))
        screen.awaitUntil { screen.button("Join") != null && screen.checkbox() != null }
        return host to nav
    }

    @Test
    fun agreeingToTheTermsAndJoiningRegistersTheUserAndConfirmsIt() {
        val (host, nav) = openJoinForm()
        // The event has terms: Join waits until they are agreed to.
        assertFalse(screen.enabled(screen.button("Join")!!))
        screen.click(screen.checkbox()!!)
        screen.awaitUntil { screen.enabled(screen.button("Join")!!) }

        screen.click(screen.button("Join")!!)
        screen.awaitUntil { nav.currentDestination!!.id == JOINED }

        assertEquals(listOf("e1"), registeredEvents())
        // The joined screen names the event; Done closes it.
        screen.awaitUntil { screen.nodes().any { screen.text(it) == "You have joined Spring Long Drive." } }
        screen.click(screen.button("Done")!!)
        screen.awaitUntil { nav.currentDestination!!.id == JOIN }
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
        screen.awaitUntil { screen.enabled(screen.button("Join")!!) }

        screen.click(screen.button("Join")!!)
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
        const val DETAILS = 2
        const val JOIN = 3
        const val JOINED = 4
        const val TERMS = 5
    }
}
