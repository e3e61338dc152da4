package com.dralatia.library.view.fragments.onboarding

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.form.ErrorState
import app.form.UiState
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.activities.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer
import userapi.UserApi

/** Signing in with e-mail and password on the onboarding screen, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPref", 0)

    init {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("base_url", server.baseUrl)
        val userApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
            .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)
        runBlocking { userApi.createUser(CreateUserRequest("ann@example.com", "secret1", "AnnPlays")) }
    }

    @After
    fun stop() = server.stop()

    /** Opens the e-mail login in the onboarding screen's graph, types the two fields and presses the button. */
    private fun logIn(email: String, password: String, until: (LoginFragment) -> Boolean): LoginFragment {
        val scenario = ActivityScenario.launch(OnboardingActivity::class.java)
        lateinit var login: LoginFragment
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The graph as the screen's setup inflates it; its start page is not in the build yet, so the login is its start here.
            val graph = host.navController.navInflater.inflate(R.xml.onboarding_navigation)
            graph.setStartDestination(R.id.loginFragment)
            host.navController.setGraph(graph, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
            login.binding!!.emailField.text = email
            login.binding!!.passwordField.text = password
        }
        shadowOf(Looper.getMainLooper()).idle()
        login.binding!!.submitButton.performClick()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(login)) return login
            Thread.sleep(10)
        }
        return login
    }

    private fun messages(state: UiState) = (state as? ErrorState)?.messages?.map { it.title }

    @Test
    fun rightPasswordStoresTheSessionAndOpensTheMainScreen() {
        var started: String? = null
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
        val login = logIn("ann@example.com", "wrong1") { it.binding!!.passwordField.sharedStateFlow.value is ErrorState }
        val wrong = listOf("Wrong e-mail address or password")
        assertEquals(wrong, messages(login.binding!!.emailField.sharedStateFlow.value))
        assertEquals(wrong, messages(login.binding!!.passwordField.sharedStateFlow.value))
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(prefs.getString("com.dralatia.community.userToken", null))
    }

    @Test
    fun anEmptyFieldIsCheckedInsteadOfSent() {
        val login = logIn("ann@example.com", "") { it.binding!!.passwordField.sharedStateFlow.value is ErrorState }
        assertEquals(listOf("This field is required"), messages(login.binding!!.passwordField.sharedStateFlow.value))
        assertNull(messages(login.binding!!.emailField.sharedStateFlow.value))
        assertNull(prefs.getString("com.dralatia.community.userToken", null))
    }
}
