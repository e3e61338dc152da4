package com.dralatia.library.view.fragments

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.account.ClubItem
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import events.ComposeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/**
 * Verifying the e-mail address from Home: the program starts with Ann's stored session, her address
 * not verified; Home's message asks her to verify it, Verify has the back end send the verification
 * e-mail (GraphQL verifyEmail), and the message, from the user read again, offers to send it again.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun verifySendsTheVerificationEmailAndHomeOffersToSendItAgain() {
        backEnd.signUp()
        var main: Intent? = null
        ActivityScenario.launch(LauncherActivity::class.java).use { main = waitFor { shadowOf(backEnd.app).nextStartedActivity } }
        ActivityScenario.launch<MainNavigationActivity>(main).use { scenario ->
            lateinit var host: NavHostFragment
            scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Please verify your e-mail address ${StandInApp.EMAIL}.") }
            screen.click("Verify")
            screen.awaitUntil { screen.shows("Send again") }
        }
        val user = runBlocking { backEnd.services.userRepository().userFlow.first() }
        assertEquals(ClubItem.EmailSent, user.emailVerification)
    }
}
