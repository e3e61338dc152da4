package com.dralatia.library.event.registration.manage

import android.view.View
import app.data.StandInApp
import app.data.homeEventCard
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

        // Back on the details; the back end no longer holds the player on the event.
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment }
        val registered = runBlocking { player.events().fetchRangeEvents("101").getOrThrow().eventsByUser }
        assertEquals(emptyList<Any>(), registered.map { it.id })
    }
}
