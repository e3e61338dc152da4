package com.dralatia.library.view.fragments.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import com.dralatia.library.view.activities.OnboardingActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import android.view.View
import android.widget.TextView
import app.data.StandInApp
import app.data.StandInSignIn
import app.data.awaitAppAuthStart
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.activities.ContactUsActivity
import com.dralatia.library.view.activities.LauncherActivity
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.amplitude.api.Amplitude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import java.util.concurrent.CompletableFuture
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.composeNodes
import stats.onMainScreen
import stats.page
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The settings tab, from the program's start: a signed-in user's launch opens Home, and the main
 * graph's settings tab (nav_settings) shows the settings with the view model the app's DI builds,
 * against the stand-in back end. (The bottom bar's menu holds five of the six top-level
 * destinations, the most a bottom bar takes, and no tab for settings: the test navigates there as
 * a tab does.)
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services

    private fun signIn() = runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }

    private fun onSettings(block: (ProfileFragment) -> Unit) = onMainScreen { host ->
        host.navController.navigate(R.id.nav_settings)
        block(host.page<ProfileFragment>()!!)
    }

    private fun ProfileFragment.row(id: Int) = requireView().findViewById<View>(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theSettingsRowsShowTheUsersChoices() {
        signIn()
        // The user's choices are kept on the back end (Home syncs them into the app at start).
        runBlocking { services.userRepository().setUserPreferences(distanceTypeId = 3, speedUnitId = 2, language = "sv").getOrThrow() }
        services.sharedPreferences().edit().putBoolean("receive_communications_opened", false).commit()
        onSettings { screen ->
            val language = screen.row(R.id.language_row)
            assertEquals(app.getString(R.string.settings_language), language.text(R.id.row_title))
            assertEquals("Svenska", language.text(R.id.row_selection))
            assertEquals(
                app.getString(R.string.unit_yards) + " \u2022 " + app.getString(R.string.unit_meters_per_second),
                screen.row(R.id.units_row).text(R.id.row_selection),
            )
            // The communications row is badged until the user has opened it.
            assertEquals(View.VISIBLE, screen.row(R.id.communications_row).findViewById<View>(R.id.row_badge).visibility)
        }
    }

    /** The row that carries the contact page's title ("Contact us") opens that page, and so does the feedback row. */
    @Test
    fun theContactUsAndFeedbackRowsOpenTheContactPage() {
        signIn()
        onSettings { screen ->
            for (row in listOf(R.id.connections_row, R.id.feedback_row)) {
                shadowOf(app).clearNextStartedActivities()
                screen.row(row).performClick()
                assertEquals(ContactUsActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }?.component?.className)
            }
        }
    }

    private fun confirmLogOut(screen: ProfileFragment) {
        screen.row(R.id.log_out_button).performClick()
        val dialog = waitFor { screen.parentFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        assertEquals(app.getString(R.string.settings_log_out_message), dialog.text(R.id.message))
        dialog.findViewById<View>(R.id.blue_button).performClick()
    }

    private fun userToken() = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!

    private fun assertRestarted() =
        assertEquals(LauncherActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }!!.component?.className)

    /** The next start lands on the onboarding, and the back end no longer knows the session's [token]. */
    private fun assertSignedOut(token: String) {
        ActivityScenario.launch(LauncherActivity::class.java).use {
            assertEquals(OnboardingActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }?.component?.className)
        }
        services.sharedPreferences().edit().putString("com.dralatia.community.userToken", token).commit()
        assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isFailure)
    }

    @Test
    fun logOutEndsTheSessionOnTheBackEndAndRestartsSignedOut() {
        signIn()
        assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isSuccess)
        val token = userToken()
        onSettings { screen ->
            confirmLogOut(screen)
            assertRestarted()
        }
        // The log-out is tracked.
        assertTrue(Amplitude.getInstance().unsentEvents.any { it.first == "Log Out" })
        assertSignedOut(token)
    }

    /**
     * An account of the sign-in server logs out through the server's end-session page, which AppAuth
     * opens in a browser; when it comes back, the back end ends the session and the app restarts
     * signed out.
     */
    @Test
    fun aSignInServerAccountLogsOutThroughItsEndSessionPage() {
        val token = logOutOfTheSignInServer({ request ->
            Activity.RESULT_OK to EndSessionResponse.Builder(request).setState(request.state).build().toIntent()
        }) { assertRestarted() }
        assertSignedOut(token)
    }

    /** Closing the end-session page keeps the user signed in, on the settings, which say what went wrong. */
    @Test
    fun closingTheEndSessionPageKeepsTheUserSignedIn() {
        logOutOfTheSignInServer({ Activity.RESULT_CANCELED to AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent() }) { screen ->
            val dialog = waitFor { screen.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertEquals(app.getString(R.string.something_went_wrong_message), dialog.text(R.id.message))
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isSuccess)
        }
    }

    /**
     * A user of the sign-in server (the stand-in's; Ann's e-mail session, which the app moves there on
     * its first request) confirms the log-out on the settings; the end-session page AppAuth opens
     * gives [answer]'s result, then [block] runs on the settings. Gives the session's token.
     */
    private fun logOutOfTheSignInServer(answer: (EndSessionRequest) -> Pair<Int, Intent>, block: (ProfileFragment) -> Unit): String {
        val signInServer = StandInSignIn(standIn)
        lateinit var token: String
        signInServer.apply(object : Statement() { override fun evaluate() {
            signIn()
            // (The sign-in server's answer comes on the main looper, which waitFor runs.)
            val moved = CompletableFuture.supplyAsync { runBlocking { services.userRepository().acceptEmailMarketing() } }
            assertTrue(waitFor { moved.getNow(null) }!!.isSuccess)
            token = runBlocking { services.authRepository().loadState()!! }.accessToken!!
            val realm = signInServer.server.baseUrl + "realms/main/protocol/openid-connect/"
            onSettings { screen ->
                confirmLogOut(screen)
                val activity = screen.requireActivity()
                val endSession = awaitAppAuthStart(activity)
                val request = EndSessionRequest.jsonDeserialize(endSession.intent.getStringExtra("authRequest")!!)
                assertEquals(Uri.parse(realm + "logout"), request.configuration.endSessionEndpoint)
                shadowOf(app).clearNextStartedActivities()
                val (code, data) = answer(request)
                shadowOf(activity).receiveResult(endSession.intent, code, data)
                block(screen)
            }
        } }, Description.EMPTY).evaluate()
        return token
    }

    /** With the sign-in server's accounts on, the account's e-mail stands in place of the edit-profile row. */
    @Test
    fun anAccountOnTheSignInServerShowsItsEmailInPlaceOfEditProfile() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to true))
        try {
            signIn()
            onSettings { screen ->
                assertEquals(View.GONE, screen.row(R.id.edit_profile_row).visibility)
                val texts = { composeNodes(screen.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
                assertEquals(listOf("ann@example.com"), waitFor { texts().takeIf { it.isNotEmpty() } })
            }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to false))
        }
    }
}
