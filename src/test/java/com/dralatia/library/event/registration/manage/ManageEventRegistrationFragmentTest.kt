package com.dralatia.library.event.registration.manage

import android.view.View
import app.data.StandInApp
import app.data.homeEventCard
import com.amplitude.api.Amplitude
import app.data.waitFor
import app.data.StandInClients
import app.dialog.ConfirmDialogFragment
import app.event.create.LongDriveMode
import app.event3.CreateEvent
import androidx.core.os.bundleOf
import com.dralatia.library.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dralatia.library.service.api.user.models.CreateUserRequest
import userapi.UserApi

/** Managing an event registration on the main graph, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class ManageEventRegistrationFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun theDetailsManageButtonThenUnregisterAndItsConfirmationCancelTheRegistration() {
        val player = backEnd.signUpWithCompleteProfile()
        runBlocking { player.events().fetchParticipant("e1").getOrThrow() }
        val (host, screen) = backEnd.openMainGraph()
        val nav = host.navController
        screen.click(screen.homeEventCard("Spring Long Drive"))
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Manage registration") }

        screen.click("Manage registration")
        // Unregister is on once the event shows the player registered.
        screen.awaitUntil { nav.currentDestination!!.id == R.id.manageEventRegistrationFragment && screen.button("Unregister")?.let { screen.enabled(it) } == true }
        screen.click(screen.button("Unregister")!!)
        val dialog = waitFor { host.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        dialog.findViewById<View>(R.id.blue_button).performClick()

        // Back on the details, which offer to join again with the count the back end holds; it no longer holds the player on the event.
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.button("Join") != null && screen.shows("Players: 0/2") }
        val registered = runBlocking { player.events().fetchRangeEvents("101").getOrThrow().eventsByUser }
        assertEquals(emptyList<Any>(), registered.map { it.id })
        // Tracked as the first commit's UnregisterForEventCompleteEvent.
        assertEquals("e1", Amplitude.getInstance().unsentEvents.last { it.first == "Unregister For Event Complete" }.second!!.get("EventId"))
    }

    @Test
    fun anEventThatHasEndedTakesNoUnregistration() {
        val player = backEnd.signUpWithCompleteProfile()
        // Bo's private event, which the player joins.
        val bo = StandInClients(backEnd.server).apply {
            token = runBlocking { api(UserApi::class.java).createUser(CreateUserRequest("bo@example.com", "secret1", "bo")).result!!.token }
        }
        val id = runBlocking { bo.events().createEvent(CreateEvent("Friday Drives", "Longest drive wins", LongDriveMode.longDrive, null, null)) }.id
        runBlocking { player.events().fetchParticipant(id).getOrThrow() }
        val (host, screen) = backEnd.openMainGraph()
        val nav = host.navController
        nav.navigate(R.id.action_homeFragment_to_eventDetailsFragment, bundleOf("eventId" to id))
        screen.awaitUntil { screen.button("Manage registration") != null }

        // Bo ends it while its details are open; the registration page then reads it as ended.
        runBlocking { bo.events().endPrivateEvent(id) }
        screen.click("Manage registration")
        screen.awaitUntil { nav.currentDestination!!.id == R.id.manageEventRegistrationFragment && screen.button("Terms and conditions") != null }
        assertFalse(screen.enabled(screen.button("Unregister")!!))
        assertTrue(screen.shows("You can unregister while the event runs."))
    }
}
