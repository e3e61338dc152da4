package com.dralatia.library.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import app.form.FormField
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.AuthToken
import com.dralatia.library.view.model.Email
import com.dralatia.library.view.model.UserId
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.page
import java.util.Base64

/**
 * A new Google user signs up, from the program's start signed out: the start page's Google button,
 * Google's sign-in page (answered by the test, as in ConnectToAccountFragmentTest), then no account
 * has that e-mail, so the start page opens the profile-name page with the sign-in's data; the name,
 * the privacy policy ticked and Continue create the account, and the welcome page follows.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingEnterProfileNameFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = RuntimeEnvironment.getApplication()
    private val email = "newbie@example.com"
    private val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"$email\"}".toByteArray()) + ".sig"

    @Test
    fun theChosenNameCreatesTheAccountOfTheGoogleSignIn() {
        val onboarding = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
            lateinit var host: NavHostFragment
            scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            val start = host.page<OnboardingStartFragment>()!!
            start.requireView().findViewById<View>(R.id.bar_button).performClick()
            val signIn = waitFor { shadowOf(app).nextStartedActivity }!!
            val account = GoogleSignInAccount.zaa("google-newbie", idToken, email, null, null, null, null, 0L, "google-newbie", emptySet<Scope>())
            shadowOf(start.requireActivity()).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
            val page = host.page<OnboardingEnterProfileNameFragment>()!!.requireView()
            page.findViewById<FormField>(R.id.enter_profile_name_field).text = "Newbie"
            // The privacy policy row's text ticks it.
            page.findViewById<View>(R.id.checkbox_holder).findViewById<View>(R.id.row_title).performClick()
            page.findViewById<View>(R.id.continue_button_profile_name).performClick()
            host.page<WelcomeFragment>()!!
        }
        val google = AuthData(Email(email), UserId("google-newbie"), AuthToken(idToken))
        val user = runBlocking { backEnd.services.userRepository().loginWithSso(google, ThirdParty.GOOGLE) }.getOrThrow()
        assertEquals("Newbie", user.profileName)
    }
}
