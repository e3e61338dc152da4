package com.dralatia.library.view.fragments.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page
import java.time.Duration

/**
 * Changing the password, from the program's start: the account settings' password row opens the
 * current-password step (checked by signing in with it on the stand-in back end), then the
 * new-password step, which stores the new one there.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordEnterCurrentFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun login(password: String) = runBlocking { backEnd.services.userRepository().loginWithEmail(StandInApp.EMAIL, password) }

    /** Settings, its account-settings row, then the password row; gives the current-password step's view. */
    private fun openCurrentPasswordStep(host: NavHostFragment): View {
        host.navController.navigate(R.id.nav_settings)
        host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.settings_row).performClick()
        host.page<AccountSettingsFragment>()!!.requireView().findViewById<View>(R.id.password_field).performClick()
        return host.page<ChangePasswordEnterCurrentFragment>()!!.requireView()
    }

    private fun View.enter(password: String, button: Int) {
        findViewById<PasswordInputView>(R.id.password_field).text = password
        findViewById<View>(button).performClick()
    }

    private fun View.messages(): String =
        findViewById<PasswordInputView>(R.id.password_field).allTexts().joinToString("|")

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    @Test
    fun thePasswordRowChangesThePasswordOnTheBackEnd() {
        backEnd.signUp()
        onMainScreen { host ->
            openCurrentPasswordStep(host).enter(StandInApp.PASSWORD, R.id.retry_button)
            val newStep = host.page<EnterNewPasswordFragment>()!!
            assertEquals(StandInApp.EMAIL, newStep.requireArguments().getString("email"))
            newStep.requireView().enter("newSecret9", R.id.new_password_button)

            assertTrue(waitFor { login("newSecret9").takeIf { it.isSuccess } } != null)
            assertTrue(login(StandInApp.PASSWORD).isFailure)
            // The page says so, then the app goes back to its main navigation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(MainNavigationActivity::class.java.name, next?.component?.className)
        }
    }

    /** A wrong current password stays on the step with the step's message; an empty one breaks the field's rule. */
    @Test
    fun theCurrentPasswordStepRefusesAWrongOrEmptyPassword() {
        backEnd.signUp()
        onMainScreen { host ->
            val step = openCurrentPasswordStep(host)
            step.enter("notMine1", R.id.retry_button)
            val wrong = RuntimeEnvironment.getApplication().getString(R.string.change_password_wrong_current)
            assertNotNull(waitFor { step.messages().takeIf { wrong in it } })

            step.enter("", R.id.retry_button)
            val required = RuntimeEnvironment.getApplication().getString(R.string.input_error_required)
            assertNotNull(waitFor { step.messages().takeIf { required in it } })
            assertEquals(R.id.changePasswordEnterCurrent, host.navController.currentDestination?.id)
        }
    }

    /** A new password shorter than the rule allows is not stored: its rule's text shows. */
    @Test
    fun aTooShortNewPasswordIsRefused() {
        backEnd.signUp()
        onMainScreen { host ->
            openCurrentPasswordStep(host).enter(StandInApp.PASSWORD, R.id.retry_button)
            val step = host.page<EnterNewPasswordFragment>()!!.requireView()
            step.enter("abc", R.id.new_password_button)
            val rule = RuntimeEnvironment.getApplication().getString(R.string.onboarding_validation_password_length)
            assertNotNull(waitFor { step.messages().takeIf { rule in it } })
            assertTrue(login(StandInApp.PASSWORD).isSuccess)
        }
    }
}
