package com.dralatia.library.view.fragments.onboarding

import android.app.Activity
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.dialog.ConfirmDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import login.AuthRepository
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.StandInApp.Companion.EMAIL
import app.data.StandInApp.Companion.PASSWORD
import app.data.StandInClients
import app.data.awaitAppAuthStart
import app.data.installBrowser
import app.data.waitFor
import app.form.FormField
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * Signing in with the GDO partner account, from the program's start signed out: the device speaks
 * Japanese and GDO is on, so the onboarding starts on the GDO page; its GDO login opens the partner's
 * sign-in page, where Ann signs in (the page is answered by the test, which hands the app's web
 * client the partner's redirect with her token); her account, linked to that GDO membership, signs
 * in and the app goes on to its main screens, holding her session. A GDO member whom no account has
 * linked chooses a profile name instead, which creates an account linked to that membership.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja")
class OnboardingGdoFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = RuntimeEnvironment.getApplication()

    /** From the start signed out: the GDO page's login, and the partner's page signs [member] in; gives the activity's host. */
    private fun signInWithGdo(onboarding: Activity, member: String): NavHostFragment {
        val host = (onboarding as OnboardingActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = host.page<OnboardingGdoFragment>()!!.requireView()
        page.findViewById<View>(R.id.sign_up_text).performClick()
        val webView = page.findViewById<WebView>(R.id.loginWebView)
        val partnerPage = waitFor { shadowOf(webView).lastLoadedUrl }!!
        assertEquals("usr.partner.example", Uri.parse(partnerPage).host)
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://login.brand.example/gdo?access_token=$member", null)
        return host
    }

    private fun <T> onGdoPage(block: (Activity) -> T): T {
        backEnd.gdo(true)
        val onboarding = ActivityScenario.launch(LauncherActivity::class.java).use { waitFor { shadowOf(app).nextStartedActivity } }!!
        return ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            block(activity)
        }
    }

    @Test
    fun aLinkedGdoMemberSignsInToTheMainScreens() {
        val ann = StandInClients(backEnd.server)
        runBlocking {
            ann.token = ann.api(UserApi::class.java).createUser(CreateUserRequest(EMAIL, PASSWORD, "ann")).result!!.token
            ann.api(UserApi::class.java).ssoLink(SsoLinkRequest("gdo-ann", 1))
        }
        val main = onGdoPage { signInWithGdo(it, "gdo-ann"); waitFor { shadowOf(app).nextStartedActivity }!! }
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        assertEquals(EMAIL, runBlocking { backEnd.services.userRepository().loadUserSafely() }.getOrThrow().email)
    }

    @Test
    fun anUnlinkedGdoMemberChoosesAProfileName() {
        onGdoPage {
            val host = signInWithGdo(it, "gdo-newbie")
            val page = host.page<OnboardingEnterProfileNameFragment>()!!.requireView()
            page.findViewById<FormField>(R.id.enter_profile_name_field).text = "Newbie"
            page.findViewById<View>(R.id.checkbox_holder).findViewById<View>(R.id.row_title).performClick()
            page.findViewById<View>(R.id.continue_button_profile_name).performClick()
            host.page<WelcomeFragment>()!!
        }
        assertEquals("Newbie", runBlocking { backEnd.services.userRepository().loginWithGdo("gdo-newbie") }.getOrThrow().profileName)
    }

    /** The GDO page's e-mail button opens the e-mail login, told it comes from the GDO page. */
    @Test
    fun theEmailButtonOpensTheEmailLogin() {
        onGdoPage { onboarding ->
            val host = (onboarding as OnboardingActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.page<OnboardingGdoFragment>()!!.requireView().findViewById<View>(R.id.underlined_button).performClick()
            assertTrue(host.page<LoginFragment>()!!.requireArguments().getBoolean("isGdo"))
        }
    }

    /**
     * With the sign-in server (Keycloak) on, the GDO page's login opens the server's sign-in in a browser (AppAuth, with the
     * server's GDO hint); a refusal coming back from it shows the error dialog on the page.
     */
    @Test
    fun aRefusedSignInServerLoginShowsItsError() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to true))
        try {
            onGdoPage { onboarding ->
                val host = (onboarding as OnboardingActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val page = host.page<OnboardingGdoFragment>()!!
                val realm = "https://login.auth-provider.example/realms/main/protocol/openid-connect/"
                val server = AuthorizationServiceConfiguration(Uri.parse(realm + "auth"), Uri.parse(realm + "token"))
                runBlocking { backEnd.services.authStore().edit { it[AuthRepository.AUTH_STATE] = AuthState(server).jsonSerializeString() } }
                installBrowser()
                page.requireView().findViewById<View>(R.id.sign_up_text).performClick()
                val signIn = awaitAppAuthStart(onboarding)
                val request = AuthorizationRequest.jsonDeserialize(signIn.intent.getStringExtra("authRequest")!!)
                assertEquals("gdo", request.additionalParameters["kc_idp_hint"])
                shadowOf(onboarding).receiveResult(signIn.intent, Activity.RESULT_OK,
                    AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
                val error = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }
                assertEquals("Something went wrong", error!!.findViewById<TextView>(R.id.title).text.toString())
            }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to false))
        }
    }
}
