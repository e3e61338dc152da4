package com.dralatia.library.profile.deleteAccount

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page

/**
 * Deleting the account, from the program's start: the account settings' delete row opens the page,
 * whose button asks first; confirmed, the stand-in back end deletes the account and the app, told
 * it is signed out, starts again from its launcher with no session.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun login() = runBlocking { backEnd.services.userRepository().loginWithEmail(StandInApp.EMAIL, StandInApp.PASSWORD) }

    private fun openDeletePage(host: NavHostFragment): DeleteAccountFragment {
        host.navController.navigate(R.id.nav_settings)
        host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.settings_row).performClick()
        host.page<AccountSettingsFragment>()!!.requireView().findViewById<View>(R.id.delete_account_row).performClick()
        return host.page<DeleteAccountFragment>()!!
    }

    /** The dialog the page shows (other than [answered]), once its view stands, and a tap on one of its buttons. */
    private fun DeleteAccountFragment.answer(button: Int, answered: ConfirmDialogFragment? = null): ConfirmDialogFragment {
        val dialog = waitFor {
            childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it !== answered && it.view != null }
        }!!
        dialog.requireView().findViewById<View>(button).performClick()
        return dialog
    }

    @Test
    fun theDeleteRowDeletesTheAccountAndSignsOut() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = openDeletePage(host)
            page.requireView().findViewById<View>(R.id.delete_account_button).performClick()
            val question = page.answer(R.id.blue_button)

            // The back end no longer knows the account; the signed-out notice follows.
            assertTrue(waitFor { login().takeIf { it.isFailure } } != null)
            page.answer(R.id.blue_button, answered = question)
            val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(LauncherActivity::class.java.name, next?.component?.className)
            // The app keeps no session: its next start is signed out.
            val auth = backEnd.services.authRepository()
            assertEquals(false, waitFor { runBlocking { auth.isLoggedIn() }.takeIf { !it } })
        }
    }

    /** Declining the question keeps the account. */
    @Test
    fun declinedTheAccountStays() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = openDeletePage(host)
            page.requireView().findViewById<View>(R.id.delete_account_button).performClick()
            page.answer(R.id.white_button)
            waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().none { it.isAdded }.takeIf { it } }
            assertTrue(login().isSuccess)
            assertEquals(R.id.deleteAccount, host.navController.currentDestination?.id)
        }
    }

    /** With the back end out of reach, the confirmed deletion shows the error dialog; the page and the session stay. */
    @Test
    fun aFailedDeletionShowsItsErrorAndStays() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = openDeletePage(host)
            page.requireView().findViewById<View>(R.id.delete_account_button).performClick()
            backEnd.server.stop()
            val question = page.answer(R.id.blue_button)
            val error = waitFor {
                page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it !== question && it.view != null }
            }!!
            assertEquals("Something went wrong", error.requireArguments().getString("argumentTitle"))
            assertEquals(R.id.deleteAccount, host.navController.currentDestination?.id)
            assertTrue(runBlocking { backEnd.services.authRepository().isLoggedIn() })
        }
    }
}
