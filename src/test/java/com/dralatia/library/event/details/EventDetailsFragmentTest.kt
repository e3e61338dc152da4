package com.dralatia.library.event.details

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.errors.EventException
import app.event.create.LongDriveMode
import app.event3.CreateEvent
import java.time.Duration
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInClients
import app.data.StandInApp
import app.data.homeEventCard
import app.data.waitFor
import com.amplitude.api.Amplitude
import com.dralatia.library.view.activities.MainNavigationActivity
import org.junit.Assert.assertNotNull
import stats.onMainScreen
import com.dralatia.library.view.fragments.profile.LoginOptionsFragment
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userapi.UserApi

/** An event's details on the main graph (from Home), built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EventDetailsFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val server = backEnd.server
    private val app = backEnd.app
    private lateinit var screen: ComposeScreen
    private lateinit var user: StandInClients

    /**
     * Opens the details of the home range's event e1 from its card on Home (or of the [event] it
     * gives) for a signed-up player ([signedIn] false: their id is gone once Home has loaded;
     * [joined]: registered for it first).
     */
    private fun openDetails(
        signedIn: Boolean = true,
        joined: Boolean = false,
        event: (() -> String)? = null,
        shows: String = "Springfield Driving Range",
    ): Pair<NavHostFragment, NavController> {
        user = backEnd.signUpWithCompleteProfile()
        if (joined) runBlocking { user.events().fetchParticipant("e1").getOrThrow() }
        // The main graph, from Home.
        val (host, screen) = backEnd.openMainGraph()
        this.screen = screen
        val nav = host.navController
        if (event == null) {
            // The range's event, from its card on Home, once Home has loaded the user and the events.
            val card = screen.homeEventCard("Spring Long Drive")
            // Home's own read of the user, once done, would store her id again.
            if (!signedIn) backEnd.awaitUserSync().also { app.getSharedPreferences("MyPref", 0).edit().remove("id").commit() }
            screen.click(card)
        } else {
            nav.navigate(R.id.action_homeFragment_to_eventDetailsFragment, bundleOf("eventId" to event()))
        }
        screen.awaitUntil { screen.shows(shows) }
        return host to nav
    }

    /** A deep link to an event, as the main screen's new intent, opens its details, and the access is tracked once it has loaded. */
    @Test
    fun aDeepLinkOpensTheEventsDetailsAndIsTracked() {
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            val nav = host.navController
            val link = nav.createDeepLink().setDestination(R.id.eventDetailsFragment).setArguments(bundleOf("eventId" to "e1"))
                .createTaskStackBuilder().editIntentAt(0)!!
            (host.requireActivity() as MainNavigationActivity).onNewIntent(link)
            val screen = ComposeScreen(host)
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Springfield Driving Range") }
            assertNotNull(waitFor { Amplitude.getInstance().unsentEvents.lastOrNull { it.first == "Event Access Via Deep Link" } })
        }
    }

    @Test
    fun theDetailsShowTheEventGiveDirectionsShareItAndLeadToJoining() {
        val (host, nav) = openDetails()
        // Home's card tap was tracked with the tab it was on and the event's status.
        val opened = Amplitude.getInstance().unsentEvents.last { it.first == "Open Event Details" }.second!!
        assertEquals(listOf("Explore", "Ongoing"), listOf(opened.get("Source"), opened.get("Event Status")))
        assertTrue(screen.shows("Players: 0/2"))
        assertTrue(screen.shows("Longest drive of the spring."))

        // Directions open Google Maps at the range.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        screen.click("Directions")
        val shadowApp = shadowOf(app)
        val maps = screen.run { awaitUntil { shadowApp.peekNextStartedActivity() != null }; shadowApp.nextStartedActivity }
        assertEquals("geo:39.78,-89.65?q=Springfield+Driving+Range", maps.data.toString())
        assertEquals("com.google.android.apps.maps", maps.`package`)

        screen.click("Share")
        screen.awaitUntil { shadowApp.peekNextStartedActivity() != null }
        val share = shadowApp.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Join me at Spring Long Drive!", share.getStringExtra(Intent.EXTRA_TEXT))
        assertNotNull(Amplitude.getInstance().unsentEvents.lastOrNull { it.first == "Share Event Link" })

        screen.click("Join")
        screen.awaitUntil { nav.currentDestination!!.id == JOIN }
        assertEquals("e1", host.navController.currentBackStackEntry!!.arguments!!.getString("eventId"))
    }

    @Test
    fun withoutMapsOrASignedInPlayerTheScreenSaysSoInstead() {
        val (host, nav) = openDetails(signedIn = false)
        screen.click("Directions")
        screen.awaitUntil { screen.dialog() != null }
        assertNull(shadowOf(app).nextStartedActivity)

        // Joining needs the one signed-in player: the login options page opens instead of the form.
        screen.click("Join")
        screen.awaitUntil { nav.currentDestination!!.id == OPTIONS }
        val options = waitFor { (host.childFragmentManager.primaryNavigationFragment as? LoginOptionsFragment)?.view }!!
        // The account is linked to no sign-in provider: no provider's row shows.
        assertTrue(listOf(R.id.google_row, R.id.facebook_row, R.id.apple_row).none { options.findViewById<View>(it).visibility == View.VISIBLE })
    }

    @Test
    fun aJoinedPlayerManagesOrLeavesTheEventAndLeavingCancelsTheRegistration() {
        val (_, nav) = openDetails(joined = true)
        screen.awaitUntil { screen.button("Leave event") != null }
        assertTrue(screen.button("Manage registration") != null)
        assertTrue(screen.shows("Players: 1/2"))

        screen.click("Leave event")
        screen.awaitUntil { nav.currentDestination!!.id == HOME }
        val registered = runBlocking {
            user.events().fetchRangeEvents("101").getOrThrow().eventsByUser.map { it.id }
        }
        assertTrue(registered.isEmpty())
    }

    @Test
    fun theHostEndsTheirPrivateEvent() {
        lateinit var id: String
        val (_, nav) = openDetails(event = {
            // The player creates a private long-drive event through the app's event service.
            id = runBlocking { user.events().createEvent(CreateEvent("Friday Drives", "Longest drive wins", LongDriveMode.longDrive, null, null)) }.id
            id
        }, shows = "Friday Drives")
        // A stranger cannot end it.
        val stranger = StandInClients(server).apply {
            token = runBlocking { api(UserApi::class.java).createUser(CreateUserRequest("bo@example.com", "secret1", "bo")).result!!.token }
        }
        assertTrue(runCatching { runBlocking { stranger.events().endPrivateEvent(id) } }.exceptionOrNull() is EventException)

        screen.click("End event")
        screen.awaitUntil { screen.dialog() != null }
        screen.dialog()!!.requireView().findViewById<View>(R.id.blue_button).performClick()
        screen.awaitUntil { ended(id) }
        assertNotNull(waitFor { Amplitude.getInstance().unsentEvents.lastOrNull { it.first == "End Private Event" } })
        screen.awaitUntil { screen.dialog()?.arguments?.getString("argumentTitle") == "The event has ended." }
        // The message stays a moment before the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen.awaitUntil { nav.currentDestination!!.id == HOME }
    }

    @Test
    fun aFullEventSaysSoInsteadOfOfferingToJoin() {
        openDetails(event = {
            // Two other players take the event's two places.
            listOf("bo", "cy").forEach { name ->
                val other = StandInClients(server).apply {
                    token = runBlocking { api(UserApi::class.java).createUser(CreateUserRequest("$name@example.com", "secret1", name)).result!!.token }
                }
                runBlocking { other.events().fetchParticipant("e1").getOrThrow() }
            }
            "e1"
        })
        assertTrue(screen.shows("Players: 2/2"))
        assertTrue(screen.shows(app.getString(R.string.event_details_full)))
        assertNull(screen.button("Join"))
    }

    @Test
    fun anEventTheBackEndDoesNotListShowsTheErrorAndThePageStays() {
        backEnd.signUpWithCompleteProfile()
        val (host, screen) = backEnd.openMainGraph()
        host.navController.navigate(R.id.action_homeFragment_to_eventDetailsFragment, bundleOf("eventId" to "nope"))
        screen.awaitUntil { screen.dialog()?.arguments?.getString("argumentTitle") == app.getString(R.string.something_went_wrong_title) }
        assertEquals(R.id.eventDetailsFragment, host.navController.currentDestination!!.id)
    }

    /** Whether the back end has the user's event [id] as ended. */
    private fun ended(id: String) = runBlocking {
        user.events().fetchRangeEvents("").getOrThrow().eventsByUser.single { it.id == id }.status == "Ended"
    }

    private companion object {
        val HOME = R.id.nav_home
        val JOIN = R.id.joinEventFragment
        val OPTIONS = R.id.loginOptions
    }
}
