/*
 * Checks where the launcher sends a user at start-up and what the next screens show. nextIntent
 * can first write a stored session into the auth DataStore, taken from the app's generated
 * component. It then launches LauncherActivity and polls the main looper for the first activity it
 * starts; nextScreen reduces that intent to a class name. Tests that need the network start a
 * StandInServer, point the app at it, and stop it in finally. Other tests launch the returned
 * intent themselves to check the onboarding start page and the main navigation's Home, bottom bar,
 * badge and up button.
 */
package com.dralatia.library.view.activities

import app.data.StandInClients
import app.data.appServices
import app.data.pointBaseUrlAt
import app.data.appServices
import app.data.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dralatia.library.view.fragments.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import com.dralatia.library.service.api.user.models.CreateUserRequest
import userapi.UserApi
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.navigation.fragment.NavHostFragment
import app.di.ServiceModule
import com.dralatia.app.App
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import kotlinx.coroutines.runBlocking
import login.AuthRepository
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The program's start: the launcher, built by the app's own component, opens the next screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * Returns null when the launcher starts nothing within the polling window.
     */
    private fun nextScreen(storedSession: String?): String? = nextIntent(storedSession)?.component?.className

    /**
     * A null storedSession writes nothing, leaving only what the app's services already hold, such
     * as a login made earlier in the test.
     */
    private fun nextIntent(storedSession: String?): Intent? {
        val app = RuntimeEnvironment.getApplication() as App
        if (storedSession != null) {
            // The application's generated component is cast to ServiceModule to reach the same
            // auth store the app itself uses.
            val store = (app.generatedComponent() as ServiceModule).authStore()
            // The session is stored under AuthRepository.AUTH_STATE as raw text. runBlocking
            // finishes the write before the launcher is started.
            runBlocking { store.edit { it[AuthRepository.AUTH_STATE] = storedSession } }
        }
        ActivityScenario.launch(LauncherActivity::class.java).use {
            // The session is read off the main thread; the effect comes back through the main looper.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                // This return leaves both repeat and use, and use still closes the launcher
                // scenario before the intent is handed back.
                shadowOf(app).nextStartedActivity?.let { started -> return started }
                Thread.sleep(10)
            }
        }
        return null
    }

    @Test
    fun newUserGoesToOnboarding() {
        // With no stored session and no signed-in user, the launcher picks onboarding.
        assertEquals("com.dralatia.library.view.activities.OnboardingActivity", nextScreen(null))
    }

    /** The onboarding screen the launcher opens shows its graph's first page, the start page with its sign-up button. */
    @Test
    fun newUserLandsOnTheOnboardingStartPage() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The app's base URL is pointed at this server before the onboarding screen starts, so
            // its requests reach it.
            pointBaseUrlAt(app, server.baseUrl)
            ActivityScenario.launch<OnboardingActivity>(nextIntent(null)!!).use { scenario ->
                var page: View? = null
                // Runs up to 300 rounds. Each round idles the main looper and looks for the start
                // page's view among the nav host's child fragments. The page may not be attached
                // on the first pass.
                for (i in 0 until 300) {
                    shadowOf(Looper.getMainLooper()).idle()
                    scenario.onActivity { activity ->
                        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        page = host.childFragmentManager.fragments.filterIsInstance<OnboardingStartFragment>().firstOrNull()?.view
                    }
                    if (page != null) break
                    Thread.sleep(10)
                }
                // The message names what was missing if the loop ran out without finding the page.
                assertNotNull("the start page is shown", page)
                val shown = page!!
                val signUp = shown.findViewById<TextView>(R.id.start_action_button)
                val logIn = shown.findViewById<TextView>(R.id.underlined_button)
                assertEquals(app.getString(R.string.onboarding_start_sign_up), signUp.text.toString())
                assertEquals(app.getString(R.string.login_existing_account), logIn.text.toString())
                assertEquals(View.VISIBLE, logIn.visibility)
            }
        } finally {
            // The server is stopped in finally so a failed assertion doesn't leave it running for
            // the next test.
            server.stop()
        }
    }

    /** An e-mail sign-in keeps the user's token, not an AppAuth state: the next start still opens the main screen. */
    @Test
    fun emailSignInIsASessionAtTheNextStart() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = appServices(app, server)
            runBlocking {
                // The account is created directly through the UserApi client, so only
                // loginWithEmail stores the session that the launcher later finds.
                StandInClients(server).api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann"))
                services.userRepository().loginWithEmail("ann@example.com", "secret1").getOrThrow()
            }
            // nextScreen(null) writes no auth state, so reaching the main screen shows that the
            // e-mail login's token alone counts as a session.
            assertEquals(MainNavigationActivity::class.java.name, nextScreen(null))
        } finally {
            server.stop()
        }
    }

    @Test
    fun signedInUserGoesToMainNavigation() {
        // A JSON state holding only a refresh token is enough for the launcher to treat the user
        // as signed in.
        val main = nextIntent("{\"refreshToken\":\"r\"}")!!
        assertEquals(MainNavigationActivity::class.java.name, main.component?.className)
        // The bottom navigation opens on Home without Play Now (its start page's play_now).
        assertFalse(main.getBooleanExtra("arg_play_now", true))
    }

    /**
     * A signed-in player's launch starts the main navigation on Home, with the bottom bar; the coach
     * badge on the practice tab shows once the player's assignments are in; a screen below the tabs
     * hides the bottom bar and shows the up button, and a tab brings the bar back.
     */
    @Test
    fun aStoredSessionStartsTheMainNavigationOnHome() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = appServices(app, server)
            // createUser leaves the user signed in, so the launcher still opens the main screen
            // even though nothing was written to the auth store.
            runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            val main = nextIntent(null)!!
            assertEquals(MainNavigationActivity::class.java.name, main.component?.className)
            ActivityScenario.launch<MainNavigationActivity>(main).use { scenario ->
                lateinit var activity: MainNavigationActivity
                scenario.onActivity { activity = it }
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The binding's views are cast to their concrete types to reach the bar's badge
                // and the toolbar's navigation icon.
                val bar = activity.binding.bottomNavigation as BottomNavigationView
                assertNotNull("Home is shown", waitFor { host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() })
                assertEquals(R.id.nav_home, host.navController.currentDestination?.id)
                assertEquals(View.VISIBLE, bar.visibility)
                val toolbar = activity.binding.toolbar as com.google.android.material.appbar.MaterialToolbar
                assertNull("a tab has no up button", toolbar.navigationIcon)
                // The badge only appears once the assignments have loaded, so it is polled.
                // getBadge returns null until a badge exists.
                assertTrue("the coach badge shows", waitFor { bar.getBadge(R.id.nav_practice)?.takeIf { it.isVisible } } != null)

                // The message center is a destination below the tabs. waitFor lets the navigation
                // settle before the bar and toolbar are read.
                host.navController.navigate(R.id.openMessageCenter)
                waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.openMessageCenter } }
                assertEquals(View.GONE, bar.visibility)
                assertNotNull("the up button shows", toolbar.navigationIcon)

                // Navigating to a tab's destination brings the bar back.
                host.navController.navigate(R.id.nav_stats)
                waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.nav_stats } }
                assertEquals(View.VISIBLE, bar.visibility)
            }
        } finally {
            server.stop()
        }
    }
}
