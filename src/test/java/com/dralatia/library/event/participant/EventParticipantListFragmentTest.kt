package com.dralatia.library.event.participant

import androidx.core.os.bundleOf
import app.data.StandInApp
import app.data.StandInClients
import app.data.homeEventCard
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import userapi.UserApi

/** An event's participants, from the event details, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EventParticipantListFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** Bob, then Ann (the app's signed-in player), join the home range's event e1 on the back end. */
    private fun bobThenAnnJoin() {
        val bob = StandInClients(backEnd.server)
        runBlocking {
            // Bob's token comes from createUser and is set before fetchParticipant, so the join is
            // made as Bob, and made before Ann's.
            bob.token = bob.api(UserApi::class.java).createUser(CreateUserRequest("bob@example.com", "secret1", "Bob")).result!!.token
            bob.events().fetchParticipant("e1").getOrThrow()
        }
        // Ann is the player the app itself is signed in as; her join comes second, which is why
        // the list numbers her 2.
        val ann = backEnd.signUpWithCompleteProfile()
        runBlocking { ann.events().fetchParticipant("e1").getOrThrow() }
    }

    /** From the program's start, the details of e1 from its card on Home; [block] gets the screen and the nav controller. */
    private fun onEventDetails(flag: Boolean, block: (ComposeScreen, androidx.navigation.NavController) -> Unit) {
        // The participant list is behind its feature flag (Remote Config), as the app reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(FLAG to flag))
        try {
            onMainScreen { host ->
                val screen = ComposeScreen(host)
                val nav = host.navController
                screen.click(screen.homeEventCard("Spring Long Drive"))
                // Waiting for both the destination and "Players: 2/2" means the details already
                // count both joins when block runs.
                screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Players: 2/2") }
                block(screen, nav)
            }
        } finally {
            // This runs even when block throws, so the flag default never leaks into another test.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(FLAG to false))
        }
    }

    @Test
    fun homesEventCardThenTheDetailsParticipantsListTheEventsPlayersInTheOrderTheyJoined() {
        bobThenAnnJoin()
        onEventDetails(flag = true) { screen, nav ->
            screen.click("See participants")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventParticipantListFragment && screen.shows("Bob") }
            // Empty texts are dropped, and the dropWhile below cuts everything above the
            // "Participants" heading. The comparison therefore covers only the list: the heading,
            // then a position and a name for each player in join order.
            val rows = screen.nodes().map { screen.text(it) }.filter { it.isNotEmpty() }
            assertEquals(listOf("Participants", "1", "Bob", "2", "ann"), rows.dropWhile { it != "Participants" })
        }
    }

    @Test
    fun withTheFlagOffTheDetailsOfferNoParticipantList() {
        bobThenAnnJoin()
        // With the flag off the details have no such button, so the lookup returns null.
        onEventDetails(flag = false) { screen, _ -> assertNull(screen.button("See participants")) }
    }

    @Test
    fun anEventTheBackEndDoesNotKnowShowsTheError() {
        backEnd.signUpWithCompleteProfile()
        val (host, screen) = backEnd.openMainGraph()
        val nav = host.navController
        nav.navigate(R.id.eventParticipantListFragment, bundleOf("eventId" to "nope"))
        // A lambda rather than a value, so each poll reads the fragment that is currently primary
        // after the navigate call.
        val page = { host.childFragmentManager.primaryNavigationFragment as EventParticipantListFragment }
        screen.awaitUntil {
            // The error is recognised by a child fragment whose "argumentTitle" argument equals
            // the app's something_went_wrong_title string.
            page().childFragmentManager.fragments.any { it.arguments?.getString("argumentTitle") == backEnd.app.getString(R.string.something_went_wrong_title) }
        }
        // The error is shown on the list page itself; navigation does not leave it.
        assertEquals(R.id.eventParticipantListFragment, nav.currentDestination!!.id)
    }

    private companion object {
        const val FLAG = "create_private_event_participant_list_enabled"
    }
}
