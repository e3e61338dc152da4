package com.dralatia.library.view.fragments.profile

import android.view.View
import android.widget.TextView
import app.data.appServices
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import stats.composeNodes
import stats.hostNavigation
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The settings tab (nav_settings of the main graph) with the view model the app's DI builds,
 * against the stand-in back end. (Home, the main screen's start page, is not in the build yet, so
 * the test opens the graph at the settings tab.)
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)

    @After
    fun stop() = server.stop()

    private fun openSettings(): ProfileFragment {
        val (_, host) = hostNavigation()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.main_navigation).apply { setStartDestination(R.id.nav_settings) }
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? ProfileFragment }!!
    }

    private fun ProfileFragment.row(id: Int) = requireView().findViewById<View>(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theSettingsRowsShowTheUsersChoices() {
        services.sharedPreferences().edit().putString("locale_language_key", "sv").putInt("distance_type", 3)
            .putInt("speed_unit_type", 2).putBoolean("receive_communications_opened", false).commit()
        val screen = openSettings()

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

    @Test
    fun logOutEndsTheSessionOnTheBackEndAndRestartsTheApp() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isSuccess)
        val screen = openSettings()

        screen.row(R.id.log_out_button).performClick()
        val dialog = waitFor { screen.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        assertEquals(app.getString(R.string.settings_log_out_message), dialog.text(R.id.message))
        dialog.findViewById<View>(R.id.blue_button).performClick()

        val next = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        // The back end no longer knows the session's token.
        assertTrue(runBlocking { services.userRepository().acceptEmailMarketing() }.isFailure)
    }

    /** With the sign-in server's accounts on, the account's e-mail stands in place of the edit-profile row. */
    @Test
    fun anAccountOnTheSignInServerShowsItsEmailInPlaceOfEditProfile() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to true))
        try {
            runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            val screen = openSettings()

            assertEquals(View.GONE, screen.row(R.id.edit_profile_row).visibility)
            val texts = { composeNodes(screen.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            assertEquals(listOf("ann@example.com"), waitFor { texts().takeIf { it.isNotEmpty() } })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to false))
        }
    }
}
