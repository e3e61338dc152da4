package com.dralatia.library.view.fragments.profile

import android.view.View
import android.widget.TextView
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun logOutEndsTheSessionOnTheBackEndAndRestartsTheApp() {
        signIn()
        assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isSuccess)
        onSettings { screen ->
            screen.row(R.id.log_out_button).performClick()
            val dialog = waitFor { screen.parentFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertEquals(app.getString(R.string.settings_log_out_message), dialog.text(R.id.message))
            dialog.findViewById<View>(R.id.blue_button).performClick()

            val next = waitFor { shadowOf(app).nextStartedActivity }!!
            assertEquals(LauncherActivity::class.java.name, next.component?.className)
            // The back end no longer knows the session's token.
            assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isFailure)
        }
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
