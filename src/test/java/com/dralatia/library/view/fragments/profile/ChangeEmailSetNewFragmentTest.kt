package com.dralatia.library.view.fragments.profile

import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import android.widget.TextView
import app.dialog.ConfirmDialogFragment
import app.data.waitFor
import app.form.ErrorState
import app.form.FormField
import app.form.SuccessState
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.LoginRequest
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen

/**
 * Change my e-mail address, from the program's start: Home's message about the unverified address
 * opens the change-email pages (the current address goes straight on to the new one), with the
 * view models the app's DI builds, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailSetNewFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** From Home's e-mail message to the new-address page; gives its address field. */
    private fun openNewAddress(host: NavHostFragment): FormField {
        val screen = ComposeScreen(host)
        screen.awaitUntil { screen.button("Change e-mail") != null }
        screen.click("Change e-mail")
        val page = waitFor { (host.childFragmentManager.primaryNavigationFragment as? ChangeEmailSetNewFragment)?.view }!!
        return page.findViewById(R.id.email_field)
    }

    private fun type(field: FormField, text: String) = field.input.setText(text)

    /** Whether the back end signs [email] in with Ann's password. */
    private fun signsIn(email: String) = runCatching {
        runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(email, StandInApp.PASSWORD)) }
    }.getOrNull()?.result != null

    @Test
    fun theMessageChangesTheAddressOnTheBackEndAndReturnsHome() {
        backEnd.signUp()
        onMainScreen { host ->
            val field = openNewAddress(host)
            assertEquals(R.id.changeEmailSetNew, host.navController.currentDestination?.id)
            assertEquals(StandInApp.EMAIL, field.text)

            type(field, "ann.new@example.com")
            waitFor { field.sharedStateFlow.value.takeIf { it == SuccessState.INSTANCE } }
            shadowOf(host.requireActivity()).clickMenuItem(R.id.save_email)

            assertEquals(R.id.nav_home, waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.nav_home } })
            assertTrue(signsIn("ann.new@example.com"))
        }
    }

    /** An address another account has is refused in the field, and saving keeps the old one. */
    @Test
    fun anAddressInUseIsRefusedAndNotSaved() {
        runBlocking { backEnd.services.userRepository().createUser("bo@example.com", "Bo", "secret2").getOrThrow() }
        backEnd.signUp()
        onMainScreen { host ->
            val field = openNewAddress(host)
            type(field, "bo@example.com")
            assertTrue(waitFor { field.sharedStateFlow.value as? ErrorState } != null)
            shadowOf(host.requireActivity()).clickMenuItem(R.id.save_email)

            waitFor<Unit> { null }
            assertEquals(R.id.changeEmailSetNew, host.navController.currentDestination?.id)
            assertTrue(signsIn(StandInApp.EMAIL))
        }
    }

    /** A valid address the back end can't take (out of reach) shows the error dialog; the page stays. */
    @Test
    fun aSaveNotTakenShowsItsError() {
        backEnd.signUp()
        onMainScreen { host ->
            val field = openNewAddress(host)
            type(field, "ann.new@example.com")
            waitFor { field.sharedStateFlow.value.takeIf { it == SuccessState.INSTANCE } }
            backEnd.server.stop()
            shadowOf(host.requireActivity()).clickMenuItem(R.id.save_email)
            val page = host.childFragmentManager.primaryNavigationFragment!!
            val error = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
            assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(R.id.changeEmailSetNew, host.navController.currentDestination?.id)
        }
    }
}
