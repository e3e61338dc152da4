package com.dralatia.library.view.fragments

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.dialog.ConfirmDialogFragment
import androidx.core.view.isVisible
import app.account.ClubItem
import app.dashboard.EnabledState
import app.dashboard.HomeState
import app.dashboard.MenuState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.StandInClients
import app.data.homeEventCard
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.customViews.ClubCheckbox
import app.data.waitFor
import app.score.Challenge
import events.ComposeScreen
import com.dralatia.library.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dralatia.library.enums.GameMode

/**
 * The Home page, where the program's start lands with a stored session (LauncherActivity ->
 * MainNavigationActivity, nav_home), with the view model the app's DI builds, against the stand-in
 * back end.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val server = backEnd.server
    private val app = backEnd.app
    private val services = backEnd.services
    private var scenario: ActivityScenario<MainNavigationActivity>? = null

    @After
    fun stop() {
        scenario?.close()
    }

    /** Ann signs up in the app; r-101 is her events' range. */
    private fun signUp() {
        backEnd.signUp()
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("EVENT_RANGE_ID", "r-101").putInt("gender", 2)
            .putString("birthdate", "1990-05-01").putString("skill", "skill_level BEGINNER 2024-01-02T10:00Z").commit()
    }

    /** The program starts with the stored session: the launcher opens the main navigation, on Home. */
    private fun startApp(): NavHostFragment {
        var main: Intent? = null
        ActivityScenario.launch(LauncherActivity::class.java).use {
            main = waitFor { shadowOf(app).nextStartedActivity }
        }
        assertEquals(MainNavigationActivity::class.java.name, main!!.component!!.className)
        lateinit var activity: MainNavigationActivity
        scenario = ActivityScenario.launch<MainNavigationActivity>(main).onActivity { activity = it }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Home for Ann with a complete profile (stance, skill, birth date, gender): its event section shows her range's events. */
    private fun openHome(): Pair<NavHostFragment, ComposeScreen> {
        backEnd.signUpWithCompleteProfile()
        val host = startApp()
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

    /**
     * Before her profile is complete Home's event section is the first-time one (its reminder button,
     * not her range's events), whose button asks her first to complete her profile; its Past events tab
     * (the view model's My events) shows her own events instead: the range's event, which she has joined
     * on the back end.
     */
    @Test
    fun anIncompleteProfileGetsTheFirstTimeSectionOutsideThePastEventsTab() {
        signUp()
        val ann = StandInClients(server).apply { token = services.sharedPreferences().getString("com.dralatia.community.userToken", null) }
        runBlocking { ann.events().fetchParticipant("e1").getOrThrow() }
        val host = startApp()
        val screen = ComposeScreen(host)
        screen.awaitUntil { screen.shows("Set up reminder") }
        screen.click("Set up reminder")
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("promptCompleteProfileBrowseEvents") } != null)
        assertFalse(screen.shows("Spring Long Drive"))
        screen.click("Past events")
        screen.awaitUntil { !screen.shows("Set up reminder") }
        screen.homeEventCard("Spring Long Drive")
    }

    /** With a complete profile and no range for Home's events, the first-time section's button opens the event range picker. */
    @Test
    fun theFirstTimeButtonOpensTheEventRangePicker() {
        backEnd.signUpWithCompleteProfile()
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().remove("EVENT_RANGE_ID").commit()
        val host = startApp()
        val screen = ComposeScreen(host)
        screen.awaitUntil { screen.shows("Set up reminder") }
        screen.click("Set up reminder")
        assertEquals(R.id.selectEventRange, waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.selectEventRange } })
    }

    /** The closing card of Home's list leads to the games page. */
    @Test
    fun theClosingCardOpensTheGames() {
        val (host, screen) = openHome()
        screen.click("Check out the games")
        val started = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }!!
        assertEquals("com.dralatia.library.view.activities.CheckOutGamesActivity", started.component!!.className)
    }

    /** The event section's header icon opens the events info page, whose first label shows. */
    @Test
    fun theEventsHeaderIconOpensTheEventsInfoPage() {
        val (_, screen) = openHome()
        screen.click(screen.nodes().first { node -> node.config.contains(SemanticsActions.OnClick) &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Events info") } })
        screen.awaitUntil { screen.shows("Events info 1.1") }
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

        // The message's info button explains what verifying the address is about.
        screen.click("Info")
        val info = waitFor { host.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        assertEquals(home.getString(R.string.delete_dialog_title), info.findViewById<TextView>(R.id.title).text.toString())
    }

    /**
     * A new privacy policy is out: at the start Home sends Ann to the updated policy page, which
     * takes her acceptance only once its box is checked, and then returns her to Home.
     */
    @Test
    fun aChangedPrivacyPolicyIsAcceptedOnItsPageBeforeHome() {
        signUp()
        server.publishPrivacyPolicy()
        runBlocking { services.userRepository().loadUserSafely() }
        val host = startApp()
        val nav = host.navController
        assertEquals(R.id.updatedPrivacyPolicy, waitFor { nav.currentDestination?.id?.takeIf { it == R.id.updatedPrivacyPolicy } })
        val page = waitFor { host.childFragmentManager.primaryNavigationFragment?.view }!!
        val prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

        // Continue without the box checked: nothing is sent, the page stays.
        page.findViewById<Button>(R.id.continue_button).performClick()
        waitFor<Unit> { null }
        assertEquals(R.id.updatedPrivacyPolicy, nav.currentDestination?.id)
        assertFalse(prefs.getBoolean("accepts_latest_privacy_policy", false))

        page.findViewById<ClubCheckbox>(R.id.row_checkbox).performClick()
        page.findViewById<Button>(R.id.continue_button).performClick()
        assertEquals(R.id.nav_home, waitFor { nav.currentDestination?.id?.takeIf { it == R.id.nav_home } })
        assertTrue("the back end took the acceptance", prefs.getBoolean("accepts_latest_privacy_policy", false))
    }

    /** On the updated policy page, its link opens the policy (at the address that an earlier start stored). */
    @Test
    fun theUpdatedPolicyPagesLinkShowsThePolicy() {
        signUp()
        backEnd.syncInitialData()
        server.publishPrivacyPolicy()
        runBlocking { services.userRepository().loadUserSafely() }
        val host = startApp()
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.updatedPrivacyPolicy } }
        val page = waitFor { host.childFragmentManager.primaryNavigationFragment?.view }!!
        page.findViewById<View>(R.id.policy_link).performClick()
        val policy = waitFor { (host.childFragmentManager.primaryNavigationFragment as? PrivacyPolicyFragment)?.view }!!
        assertEquals("https://docs.google.com/gview?embedded=true&url=${server.baseUrl}privacy",
            shadowOf(policy.findViewById<WebView>(R.id.privacy_web_view)).lastLoadedUrl)
    }

    /** An acceptance the back end can't take (out of reach) shows the error dialog; the page stays, the policy unaccepted. */
    @Test
    fun aFailedAcceptanceShowsItsErrorAndStays() {
        signUp()
        server.publishPrivacyPolicy()
        runBlocking { services.userRepository().loadUserSafely() }
        val host = startApp()
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.updatedPrivacyPolicy } }
        val fragment = waitFor { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }!!
        fragment.requireView().findViewById<ClubCheckbox>(R.id.row_checkbox).performClick()
        server.stop()
        fragment.requireView().findViewById<Button>(R.id.continue_button).performClick()
        val error = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
        assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(R.id.updatedPrivacyPolicy, host.navController.currentDestination?.id)
        assertFalse(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("accepts_latest_privacy_policy", false))
    }

    /** Home's Settings opens the settings tab (DashboardEffect.OpenSettings). */
    @Test
    fun settingsOpensTheSettingsTab() {
        val (host, screen) = openHome()
        screen.click("Settings")
        assertEquals(R.id.nav_settings, waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.nav_settings } })
    }

    /**
     * With the Angry Birds promotion on, Home shows its card; a tap opens the game's page when the game's flag
     * is on (DashboardEffect.OpenAngryBirds), and does nothing while it is off.
     */
    @Test
    fun theAngryBirdsPromotionOpensTheGamesPageOnlyWithItsFlagOn() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("show_angry_birds_promo_card_enabled" to true, "is_angry_birds_enabled" to false))
        try {
            val (host, screen) = openHome()
            // Ann has played Angry Birds once (its page shows her high scores).
            val token = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("com.dralatia.community.userToken", null)!!
            server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to 101, "displayName" to null,
                "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.ANGRY_BIRDS.serverId, "score" to 0.0, "shots" to emptyList<Any>(),
                "angryBirdsScores" to listOf(mapOf("chapterId" to "chapter_1", "score" to 900.0, "stars" to 2))))
            screen.awaitUntil { screen.nodes().any { screen.text(it).startsWith("New game mode") } }
            val promotion = { screen.nodes().first { screen.text(it).startsWith("New game mode") && it.config.contains(SemanticsActions.OnClick) } }
            screen.click(promotion())
            waitFor<Unit> { null }
            assertEquals(R.id.nav_home, host.navController.currentDestination?.id)

            config.setDefaultsAsync(mapOf("show_angry_birds_promo_card_enabled" to true, "is_angry_birds_enabled" to true))
            screen.click(promotion())
            assertEquals(R.id.angryBirds, waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.angryBirds } })
        } finally {
            config.setDefaultsAsync(mapOf("show_angry_birds_promo_card_enabled" to false, "is_angry_birds_enabled" to false))
        }
    }
}
