package com.dralatia.library.view.fragments.onboarding

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.account2.LoginViewModel3
import app.data.StandInApp
import app.data.waitFor
import app.di.SwitchingProvider
import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the welcome screen after sign-up rests on. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    @get:Rule val standIn = StandInApp()
    private val services = standIn.services

    /** With the Keycloak sign-in on, the welcome screen does not say the account was just created. */
    @Test
    fun theKeycloakFlagHidesTheAccountCreatedLine() {
        // The flag is set only as a remote-config default; the finally block sets it back to false
        // whatever the assertion does.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to true))
        try {
            val viewModel = SwitchingProvider<LoginViewModel3>(services, null, 23).get()
            // Runs the work the view model posted while it was being built, so the state read
            // below reflects it.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(viewModel.state.value.showSuccessMessage)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to false))
        }
    }

    /** The profile completion's answer: a completed profile opens the main screens, an unfinished one stays. */
    @Test
    fun aCompletedProfileOpensTheMainScreens() {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            fun page(): Fragment? {
                // onActivity runs its block on the main thread before returning, so this local
                // carries the fragment out of it.
                var shown: Fragment? = null
                scenario.onActivity { activity ->
                    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    // A primary fragment without a view yet counts as not shown, so waitFor keeps
                    // polling until the page is laid out.
                    shown = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
                }
                return shown
            }
            fun started(): Intent? {
                var next: Intent? = null
                // nextStartedActivity hands each recorded start out once and returns null after
                // that.
                scenario.onActivity { next = shadowOf(it).nextStartedActivity }
                return next
            }
            // Waits for the start page to be laid out before navigating to the welcome page from
            // its controller.
            val start = waitFor { page() as? OnboardingStartFragment }!!
            scenario.onActivity {
                NavHostFragment.findNavController(start).navigate(R.id.action_to_welcomeFragment, bundleOf("profile_name" to "AnnPlays"))
            }
            val welcome = waitFor { page() as? WelcomeFragment }!!

            scenario.onActivity { welcome.parentFragmentManager.setFragmentResult("completeProfileRequest", bundleOf("isProfileComplete" to false)) }
            // The looper is drained first, so a start the false result might post would already be
            // recorded before the null check.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(started())
            scenario.onActivity { welcome.parentFragmentManager.setFragmentResult("completeProfileRequest", bundleOf("isProfileComplete" to true)) }
            // waitFor polls until the true result has led to a start, then checks its target
            // class.
            assertEquals(MainNavigationActivity::class.java.name, waitFor { started() }!!.component!!.className)
        }
    }

    /** Play now on the welcome screen opens the main screens to play (arg_play_now). */
    @Test
    fun playNowOpensTheMainScreensToPlay() {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            lateinit var host: NavHostFragment
            scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            waitFor { host.childFragmentManager.primaryNavigationFragment as? OnboardingStartFragment }
            scenario.onActivity { host.navController.navigate(R.id.action_to_welcomeFragment, bundleOf("profile_name" to "AnnPlays")) }
            // Waiting on the view itself means the button lookup below always runs on an inflated
            // layout.
            val welcome = waitFor { (host.childFragmentManager.primaryNavigationFragment as? WelcomeFragment)?.view }!!
            scenario.onActivity { welcome.findViewById<android.view.View>(R.id.welcome_play_now_button).performClick() }
            var next: Intent? = null
            // The lambda yields next, so polling stops at the first recorded start.
            waitFor { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next }
            assertEquals(MainNavigationActivity::class.java.name, next!!.component!!.className)
            // The default is false, so a missing extra fails the check.
            assertTrue(next!!.getBooleanExtra("arg_play_now", false))
        }
    }
}
