package com.dralatia.library.view.fragments.onboarding.forgotpassword

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.StandInApp.Companion.EMAIL
import app.data.StandInApp.Companion.PASSWORD
import app.data.StandInClients
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.form.ErrorState
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.page
import userapi.UserApi
import java.time.Duration

/**
 * A forgotten password, from the program's start signed out: the sign-in page's link, the account's
 * e-mail address, the code that the stand-in back end sent to it, then the new password.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordEnterEmailFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = RuntimeEnvironment.getApplication()
    private val userApi = StandInClients(backEnd.server).api(UserApi::class.java)

    init {
        runBlocking { userApi.createUser(CreateUserRequest(EMAIL, PASSWORD, "ann")) }
    }

    private fun signsIn(password: String) = runBlocking { userApi.login(LoginRequest(EMAIL, password)).result != null }

    /** Launcher, onboarding, sign-in, then its forgotten-password link: gives the e-mail page. */
    private fun <T> onEmailPage(block: (NavHostFragment, ForgotPasswordEnterEmailFragment) -> T): T {
        val onboarding = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        return ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
            lateinit var host: NavHostFragment
            scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            host.page<OnboardingStartFragment>()!!.requireView().findViewById<View>(R.id.underlined_button).performClick()
            host.page<LoginFragment>()!!.requireView().findViewById<View>(R.id.forgot_text).performClick()
            block(host, host.page<ForgotPasswordEnterEmailFragment>()!!)
        }
    }

    /** The e-mail page with the account's address sent: gives the code page. */
    private fun <T> onCodePage(block: (NavHostFragment, ForgotPasswordEnterCodeFragment) -> T): T = onEmailPage { host, emailPage ->
        emailPage.binding!!.emailInput.text = EMAIL
        emailPage.binding!!.sendButton.performClick()
        block(host, host.page<ForgotPasswordEnterCodeFragment>()!!)
    }

    /** Send with no address checks the field instead: its own message shows, and the page stays. */
    @Test
    fun anEmptyAddressIsCheckedInsteadOfSent() {
        onEmailPage { host, emailPage ->
            emailPage.binding!!.sendButton.performClick()
            val required = app.getString(R.string.input_error_required)
            assertNotNull(waitFor { (emailPage.binding!!.emailInput.sharedStateFlow.value as? ErrorState)?.messages?.takeIf { it.any { m -> m.title == required } } })
            assertEquals(R.id.forgotPasswordEnterEmailFragment, host.navController.currentDestination?.id)
        }
    }

    /** An address no account has: the back end finds no user, so the field is marked with the app's message and no code page opens. */
    @Test
    fun anAddressWithNoAccountIsMarkedOnTheField() {
        onEmailPage { host, emailPage ->
            emailPage.binding!!.emailInput.text = "nobody@example.com"
            emailPage.binding!!.sendButton.performClick()
            val invalid = app.getString(R.string.email_error_invalid)
            assertNotNull(waitFor { (emailPage.binding!!.emailInput.sharedStateFlow.value as? ErrorState)?.messages?.takeIf { it.any { m -> m.title == invalid } } })
            assertEquals(R.id.forgotPasswordEnterEmailFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun theCodeSentByEmailLetsANewPasswordBeSet() {
        onCodePage { host, codePage ->
            codePage.codeInput!!.setText(backEnd.server.sentResetCodes[EMAIL])
            val newStep = host.page<EnterNewPasswordFragment>()!!
            assertTrue(newStep.requireArguments().getBoolean("isForgotPassword"))
            // A short one is refused with the length rule's text; the valid one then clears it.
            val field = newStep.requireView().findViewById<PasswordInputView>(R.id.password_field)
            val tooShort = app.getString(R.string.onboarding_validation_password_length)
            field.text = "abc"
            newStep.requireView().findViewById<View>(R.id.new_password_button).performClick()
            assertNotNull(waitFor { (field.sharedStateFlow.value as? ErrorState)?.messages?.takeIf { it.any { m -> m.title == tooShort } } })
            field.text = "newSecret9"
            newStep.requireView().findViewById<View>(R.id.new_password_button).performClick()
            assertNotNull(waitFor { field.sharedStateFlow.value.takeIf { it !is ErrorState } })
            // The page says so, then the app, signed in with it, opens its main navigation.
            val next = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(app).nextStartedActivity }
            assertEquals(MainNavigationActivity::class.java.name, next?.component?.className)
        }
        assertTrue(signsIn("newSecret9"))
        assertTrue(!signsIn(PASSWORD))
    }

    /** A new password the back end can't take (out of reach) shows the error dialog, and the app stays signed out. */
    @Test
    fun aNewPasswordNotTakenShowsItsError() {
        onCodePage { host, codePage ->
            codePage.codeInput!!.setText(backEnd.server.sentResetCodes[EMAIL])
            val newStep = host.page<EnterNewPasswordFragment>()!!
            newStep.requireView().findViewById<PasswordInputView>(R.id.password_field).text = "newSecret9"
            backEnd.server.stop()
            newStep.requireView().findViewById<View>(R.id.new_password_button).performClick()
            val error = waitFor { newStep.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
            assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    /** A reset the back end refuses (the code's session is gone) shows its error, though the password typed is the account's own: nobody is signed in. */
    @Test
    fun aResetNotDoneShowsItsError() {
        onCodePage { host, codePage ->
            codePage.codeInput!!.setText(backEnd.server.sentResetCodes[EMAIL])
            val newStep = host.page<EnterNewPasswordFragment>()!!
            newStep.requireView().findViewById<PasswordInputView>(R.id.password_field).text = PASSWORD
            app.getSharedPreferences("MyPref", 0).edit().remove("com.dralatia.community.userToken").commit()
            newStep.requireView().findViewById<View>(R.id.new_password_button).performClick()
            val error = waitFor { newStep.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
            assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    /** A wrong code stays on the page with its message, and a new code is sent. */
    @Test
    fun aWrongCodeIsRefusedAndANewOneSent() {
        onCodePage { _, codePage ->
            val first = backEnd.server.sentResetCodes[EMAIL]!!
            codePage.codeInput!!.setText(if (first == "123456") "654321" else "123456")
            val wrong = app.getString(R.string.verification_code_wrong)
            assertNotNull(waitFor { codePage.requireView().findViewById<TextView>(R.id.code_message).text.toString().takeIf { it == wrong } })
            assertNotNull(waitFor { backEnd.server.sentResetCodes[EMAIL]?.takeIf { it != first } })
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    /** With the back end out of reach, a code is refused and the new code can't be sent: the page shows the error dialog. */
    @Test
    fun aNewCodeNotSentShowsItsError() {
        onCodePage { _, codePage ->
            backEnd.server.stop()
            codePage.codeInput!!.setText("123456")
            val error = waitFor { codePage.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
            assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
        }
    }
}
