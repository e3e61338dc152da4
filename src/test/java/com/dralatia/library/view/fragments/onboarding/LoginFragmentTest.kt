package com.dralatia.library.view.fragments.onboarding

import app.data.StandInApp
import app.data.pointBaseUrlAt
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.form.ErrorState
import app.form.UiState
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.activities.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userapi.UserApi

/** Signing in with e-mail and password on the onboarding screen, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPref", 0)

    init {
        pointBaseUrlAt(app, server.baseUrl)
        val userApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
            .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)
        runBlocking { userApi.createUser(CreateUserRequest("ann@example.com", "secret1", "AnnPlays")) }
    }

    /** Waits, idling the main looper, until [found] gives a value. */
    private fun <T> waitFor(found: () -> T?): T? {
        // At most 300 rounds of a 10 ms sleep, so about 3 seconds plus idling before it gives
        // null. Callers that use !! fail there with a NullPointerException.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return leaves waitFor itself, with the first non-null value.
            found()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private lateinit var scenario: ActivityScenario<OnboardingActivity>

    /**
     * Reads the nav host on the main thread through onActivity. It counts a fragment only once its
     * view exists, so callers can use its view and binding straight away.
     */
    private fun page(): Fragment? {
        var shown: Fragment? = null
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            shown = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
        }
        return shown
    }

    /** Opens the onboarding screen and takes its start page's "I already have an account" link to the e-mail login. */
    private fun openLogin(): LoginFragment {
        scenario = ActivityScenario.launch(OnboardingActivity::class.java)
        val start = waitFor { page() as? OnboardingStartFragment }!!
        start.requireView().findViewById<View>(R.id.underlined_button).performClick()
        return waitFor { page() as? LoginFragment }!!
    }

    /** On the e-mail login, types the two fields and presses the button. */
    private fun logIn(email: String, password: String, until: (LoginFragment) -> Boolean): LoginFragment {
        val login = openLogin()
        login.binding!!.emailField.text = email
        login.binding!!.passwordField.text = password
        // Runs the work that setting the text posted to the main looper before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()
        login.binding!!.submitButton.performClick()
        // The result is ignored: if `until` never holds, logIn still returns after the wait, and
        // the test's assertions report the failure.
        waitFor { until(login).takeIf { it } }
        return login
    }

    /**
     * Gives null for any state that is not an ErrorState, so assertNull on a field means it shows
     * no error.
     */
    private fun messages(state: UiState) = (state as? ErrorState)?.messages?.map { it.title }

    /** The club banner's Change leads back to the e-mail start page. */
    @Test
    fun changeOpensTheStartPage() {
        openLogin().binding!!.clubSelected.changeButton.performClick()
        assertNotNull(waitFor { page() as? OnboardingStartFragment })
    }

    @Test
    fun rightPasswordStoresTheSessionAndOpensTheMainScreen() {
        var started: String? = null
        // The next started intent is taken from the queue when it is read, so its class name must
        // be kept on the first non-null read.
        logIn("ann@example.com", "secret1") {
            started = shadowOf(app).nextStartedActivity?.component?.className
            started != null
        }
        assertEquals("com.dralatia.library.view.activities.MainNavigationActivity", started)
        assertNotNull(prefs.getString("com.dralatia.community.userToken", null))
        assertEquals("ann@example.com", prefs.getString("com.dralatia.community.userEmail", null))
    }

    @Test
    fun wrongPasswordShowsTheErrorOnBothFields() {
        // Both fields are expected to show the same single message for a rejected password.
        val login = logIn("ann@example.com", "wrong1") { it.binding!!.passwordField.sharedStateFlow.value is ErrorState }
        val wrong = listOf("Wrong e-mail address or password")
        assertEquals(wrong, messages(login.binding!!.emailField.sharedStateFlow.value))
        assertEquals(wrong, messages(login.binding!!.passwordField.sharedStateFlow.value))
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(prefs.getString("com.dralatia.community.userToken", null))
    }

    @Test
    fun anEmptyFieldIsCheckedInsteadOfSent() {
        // An empty password is caught in the form. Only the password field errs, the e-mail field
        // stays free of errors, and no token is stored.
        val login = logIn("ann@example.com", "") { it.binding!!.passwordField.sharedStateFlow.value is ErrorState }
        assertEquals(listOf("This field is required"), messages(login.binding!!.passwordField.sharedStateFlow.value))
        assertNull(messages(login.binding!!.emailField.sharedStateFlow.value))
        assertNull(prefs.getString("com.dralatia.community.userToken", null))
    }

    /** Opened with the e-mail filled in (the sign-up form's "log in" link), the password alone signs in. */
    @Test
    fun aPrefilledEmailSignsInWithThePasswordAlone() {
        scenario = ActivityScenario.launch(OnboardingActivity::class.java)
        val start = waitFor { page() as? OnboardingStartFragment }!!
        // Navigates on the main thread, passing the "prefilledEmail" argument that the login page
        // fills the e-mail field from.
        scenario.onActivity {
            NavHostFragment.findNavController(start).navigate(R.id.action_startFragment_to_loginFragment, bundleOf("prefilledEmail" to "ann@example.com"))
        }
        val login = waitFor { page() as? LoginFragment }!!
        // Only the password is typed; the e-mail comes from the argument.
        login.binding!!.passwordField.text = "secret1"
        shadowOf(Looper.getMainLooper()).idle()
        login.binding!!.submitButton.performClick()
        assertEquals("com.dralatia.library.view.activities.MainNavigationActivity",
            waitFor { shadowOf(app).nextStartedActivity?.component?.className })
    }
}
