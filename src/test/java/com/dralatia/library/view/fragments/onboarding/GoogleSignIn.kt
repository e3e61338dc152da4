package com.dralatia.library.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.page
import java.util.Base64

/** Google's ID token for [email]: a JWT whose payload names the e-mail. */
fun googleIdToken(email: String): String =
    "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"$email\"}".toByteArray()) + ".sig"

/**
 * From the program's start signed out: the start page's Google button, then Google's sign-in page
 * answers with the account [userId] of [email] (its builder with id, ID token and e-mail bears an
 * R8 name); [block] goes on in the onboarding's navigation host.
 */
fun <T> afterGoogleSignIn(userId: String, email: String, block: (NavHostFragment) -> T): T {
    val app = RuntimeEnvironment.getApplication()
    val onboarding = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
    return ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
        lateinit var host: NavHostFragment
        scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
        val start = host.page<OnboardingStartFragment>()!!
        start.requireView().findViewById<View>(R.id.bar_button).performClick()
        val signIn = waitFor { shadowOf(app).nextStartedActivity }!!
        val account = GoogleSignInAccount.zaa(userId, googleIdToken(email), email, null, null, null, null, 0L, userId, emptySet<Scope>())
        shadowOf(start.requireActivity()).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        block(host)
    }
}
