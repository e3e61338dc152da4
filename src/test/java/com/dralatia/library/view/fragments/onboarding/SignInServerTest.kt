package com.dralatia.library.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.StandInApp.Companion.EMAIL
import app.data.StandInApp.Companion.PASSWORD
import app.data.StandInClients
import app.data.StandInSignIn
import app.data.awaitAppAuthStart
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.form.FormField
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import login.AuthRepository
import org.json.JSONObject
import java.util.concurrent.CompletableFuture
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.page
import userapi.UserApi

/**
 * Signing in with the sign-in server (Keycloak, is_keycloak_enabled) from the program's start signed out: a login
 * button opens the server's sign-in page in a browser (AppAuth, on the configuration the server's discovery document
 * gives), where Ann signs in with her account; the browser hands the app the server's redirect, the app redeems its
 * code at the server for tokens, and the back end, asked with them (GraphQL and REST), knows her: the main screens open.
 */
@RunWith(RobolectricTestRunner::class)
class SignInServerTest {
    @get:Rule val backEnd = StandInApp()
    @get:Rule val signInServer = StandInSignIn(backEnd)
    private val app = RuntimeEnvironment.getApplication()

    /**
     * From the start signed out, on the onboarding's first page (the GDO page where [gdo]): [login] taps the page's
     * login, and the browser hands back the redirect that [answer] gives for the sign-in request; [block] goes on.
     */
    private fun signIn(gdo: Boolean, login: (Fragment) -> Unit, answer: (AuthorizationRequest) -> Uri, block: (Fragment) -> Unit) =
        endSignIn(gdo, login, { Activity.RESULT_OK to AuthorizationResponse.Builder(it).fromUri(answer(it)).build().toIntent() }, block)

    /** As [signIn], where the sign-in page gives [result] (AppAuth's result code and intent) for the request. */
    private fun endSignIn(gdo: Boolean, login: (Fragment) -> Unit, result: (AuthorizationRequest) -> Pair<Int, Intent>, block: (Fragment) -> Unit) {
        backEnd.gdo(gdo)
        val onboarding = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
            lateinit var host: NavHostFragment
            scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            val page = host.childFragmentManager.primaryNavigationFragment!!
            login(page)
            val signInPage = awaitAppAuthStart(page.requireActivity())
            shadowOf(app).clearNextStartedActivities()
            val request = AuthorizationRequest.jsonDeserialize(signInPage.intent.getStringExtra("authRequest")!!)
            val (code, data) = result(request)
            shadowOf(page.requireActivity()).receiveResult(signInPage.intent, code, data)
            block(page)
        }
    }

    /** The start page's login button. */
    private val startLogin: (Fragment) -> Unit = { it.requireView().findViewById<View>(R.id.start_action_button).performClick() }

    /** The GDO page's login. */
    private val gdoLogin: (Fragment) -> Unit = { it.requireView().findViewById<View>(R.id.sign_up_text).performClick() }

    private fun annSignsUp() = runBlocking { StandInClients(backEnd.server).api(UserApi::class.java).createUser(CreateUserRequest(EMAIL, PASSWORD, "ann")) }

    private fun assertOnTheMainScreensAsAnn() {
        assertEquals(MainNavigationActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }!!.component!!.className)
        assertEquals(EMAIL, runBlocking { backEnd.services.userRepository().loadUserSafely() }.getOrThrow().email)
        assertTrue(runBlocking { backEnd.services.userRepository().acceptEmailMarketing() }.isSuccess)
    }

    /** [call] on another thread; the sign-in server's answers come on the main looper, which waitFor runs. */
    private fun <T> ask(call: suspend () -> Result<T>) = CompletableFuture.supplyAsync { runBlocking { call() } }.let { waitFor { it.getNow(null) }!! }

    @Test
    fun theStartPagesLoginSignsInToTheMainScreens() {
        annSignsUp()
        signIn(false, startLogin,
            { signInServer.redirectOf(it, EMAIL, PASSWORD) }) { assertOnTheMainScreensAsAnn() }
    }

    /** The GDO page's login (LoginViewModel, with the server's GDO hint) signs in the same way. */
    @Test
    @Config(qualifiers = "ja")
    fun theGdoPagesLoginSignsInToTheMainScreens() {
        annSignsUp()
        signIn(true, gdoLogin,
            { signInServer.redirectOf(it, EMAIL, PASSWORD) }) { assertOnTheMainScreensAsAnn() }
    }

    /**
     * An expired access token is renewed with the refresh token (TokenManager.refreshToken) before the back end is asked;
     * when the server no longer renews it, the request fails (its caller gets the failure).
     */
    @Test
    fun anExpiredSessionIsRenewedBeforeTheBackEndIsAsked() {
        annSignsUp()
        signIn(false, startLogin, { signInServer.redirectOf(it, EMAIL, PASSWORD) }) { waitFor { shadowOf(app).nextStartedActivity } }
        val session = backEnd.services.authRepository()
        fun expire(refreshToken: String? = null) = runBlocking {
            backEnd.services.authStore().edit { it[AuthRepository.AUTH_STATE] = JSONObject(session.loadSession()!!).apply {
                getJSONObject("mLastTokenResponse").put("expires_at", 0L)
                refreshToken?.let { token -> put("refreshToken", token) }
            }.toString() }
        }
        expire()
        assertEquals(EMAIL, ask { backEnd.services.userRepository().loadUserSafely() }.getOrThrow().email)
        assertTrue(runBlocking { session.loadState()!! }.accessTokenExpirationTime!! > System.currentTimeMillis())
        expire(refreshToken = "revoked")
        assertTrue(ask { backEnd.services.userRepository().acceptEmailMarketing() }.isFailure)
    }

    /**
     * Ann, signed in by e-mail (her user token) when the sign-in server is on, is moved to it on the back end's next
     * request (KeycloakSessionResolver, the refresh token that the back end gives for her session): the request goes
     * with the server's session, which is stored.
     */
    @Test
    fun anEmailSessionMovesToTheSignInServer() {
        backEnd.signUp()
        val main = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        assertEquals(EMAIL, ask { backEnd.services.userRepository().loadUserSafely() }.getOrThrow().email)
        assertTrue(runBlocking { backEnd.services.authRepository().loadState()!! }.isAuthorized)
    }

    /**
     * An account of the sign-in server's that has no profile on the back end (GetUser answers no user: the first
     * commit's ProfileNotFoundException) goes on from the start page's login to choosing its profile name; the name
     * chosen makes its profile (CompleteUser), and the welcome page follows.
     */
    @Test
    fun anAccountWithNoProfileGoesOnToChooseItsName() = assertAnAccountWithNoProfileGoesOnToChooseItsName(false, startLogin)

    /** The GDO page's login (LoginViewModel: UserNotFoundException, its register state) goes on the same way. */
    @Test
    @Config(qualifiers = "ja")
    fun anAccountWithNoProfileGoesOnToChooseItsNameFromTheGdoPage() = assertAnAccountWithNoProfileGoesOnToChooseItsName(true, gdoLogin)

    private fun assertAnAccountWithNoProfileGoesOnToChooseItsName(gdo: Boolean, login: (Fragment) -> Unit) {
        signInServer.server.accounts[EMAIL] = PASSWORD
        signIn(gdo, login, { signInServer.redirectOf(it, EMAIL, PASSWORD) }) { page ->
            val profileName = R.id.onboardingEnterProfileNameFragment
            assertEquals(profileName, waitFor { page.findNavController().currentDestination?.id?.takeIf { it == profileName } })
            val host = page.parentFragment as NavHostFragment
            val form = host.page<OnboardingEnterProfileNameFragment>()!!.requireView()
            form.findViewById<FormField>(R.id.enter_profile_name_field).text = "Newbie"
            form.findViewById<View>(R.id.checkbox_holder).findViewById<View>(R.id.row_title).performClick()
            form.findViewById<View>(R.id.continue_button_profile_name).performClick()
            host.page<WelcomeFragment>()!!
        }
        val user = ask { backEnd.services.userRepository().loadUserSafely() }.getOrThrow()
        assertEquals(EMAIL to "Newbie", user.email to user.profileName)
    }

    /**
     * Such an account that quits the profile-name page (back, then yes in the quit dialog) is back on the start page,
     * signed out: the sign-in's session goes with it, and the next start opens the onboarding, not the main screens.
     */
    @Test
    fun anAccountWithNoProfileThatQuitsChoosingItsNameIsSignedOut() {
        signInServer.server.accounts[EMAIL] = PASSWORD
        signIn(false, startLogin, { signInServer.redirectOf(it, EMAIL, PASSWORD) }) { page ->
            val host = page.parentFragment as NavHostFragment
            val form = host.page<OnboardingEnterProfileNameFragment>()!!
            form.requireActivity().onBackPressedDispatcher.onBackPressed()
            val dialog = waitFor { form.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            dialog.findViewById<View>(R.id.blue_button).performClick()
            assertEquals(R.id.login_email_fragment, waitFor { page.findNavController().currentDestination?.id?.takeIf { it == R.id.login_email_fragment } })
        }
        val next = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
    }

    /** A sign-in page closed without signing in leaves the app signed out: its next start opens the onboarding again. */
    @Test
    fun aClosedSignInPageLeavesTheAppSignedOut() {
        endSignIn(false, startLogin,
            { Activity.RESULT_CANCELED to AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent() }) {}
        val next = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
    }

    /** A code that the server did not issue is refused at its token endpoint: the start page shows the error and stays. */
    @Test
    fun aRefusedCodeShowsTheError() {
        signIn(false, startLogin,
            { Uri.parse("${it.redirectUri}?code=forged&state=${it.state}") }) { page ->
            val dialog = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertEquals("Something went wrong", dialog.findViewById<TextView>(R.id.title).text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
