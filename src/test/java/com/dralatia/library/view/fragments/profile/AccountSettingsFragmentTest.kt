package com.dralatia.library.view.fragments.profile

import android.view.View
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.waitFor
import app.ui5.ThirdPartyConverter
import com.dralatia.library.R
import com.dralatia.library.view.customViews.GDOLayout
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.onMainScreen
import stats.page

/**
 * Account settings, from the program's start: the settings tab's account-settings row opens the page, with
 * the view model the app's DI builds, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** Settings, then its account-settings row; gives the account settings page. */
    private fun openAccountSettings(host: NavHostFragment): View {
        host.navController.navigate(R.id.nav_settings)
        host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.settings_row).performClick()
        return host.page<AccountSettingsFragment>()!!.requireView()
    }

    private fun View.row(id: Int): View = findViewById(id)

    /** With GDO on, a new account's connect row opens the partner's sign-in page; [then] gets the settings page and its web view. */
    private fun openGdoSignIn(then: (page: View, webView: WebView) -> Unit) {
        backEnd.gdo(true)
        backEnd.signUp()
        onMainScreen { host ->
            val page = openAccountSettings(host)
            page.row(R.id.link_gdo_row).performClick()
            val webView = page.findViewById<WebView>(R.id.loginWebView)
            waitFor { shadowOf(webView).lastLoadedUrl }!!
            then(page, webView)
        }
    }
    private fun View.value() = findViewById<TextView>(R.id.row_selection).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theAccountRowShowsTheSignedInUsersAccount() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = openAccountSettings(host)
            assertEquals(StandInApp.EMAIL, page.row(R.id.email_field).value())
            // An e-mail account: its password can change; no provider to revoke, no GDO rows outside
            // Japan; the address stays as it is unless the back end allows a change.
            assertEquals(
                listOf(true, false, false, false),
                listOf(R.id.password_field, R.id.login_options_row, R.id.link_gdo_row, R.id.unlink_gdo_row).map { page.shown(it) },
            )
            assertFalse(page.row(R.id.email_field).shown(R.id.row_icon))
        }
    }

    /**
     * Where the back end allows it (its initial data's flag, stored before the app starts), the
     * e-mail row carries the edit mark and opens the change-e-mail pages on the current address.
     */
    @Test
    fun theEmailRowOpensTheChangeEmailPagesWhereAllowed() {
        backEnd.services.sharedPreferences().edit().putBoolean("change_email_allowed", true).commit()
        backEnd.signUp()
        onMainScreen { host ->
            val email = openAccountSettings(host).row(R.id.email_field)
            assertTrue(email.shown(R.id.row_icon))
            email.performClick()
            assertEquals(R.id.changeEmailShowCurrent, waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.accountSettings } })
            assertEquals(StandInApp.EMAIL, host.page<ChangeEmailShowCurrentFragment>()!!.requireView().findViewById<TextView>(R.id.email_field).text.toString())
        }
    }

    /** An account linked to a Google sign-in: its revoke row opens the login options, which list Google alone. */
    @Test
    fun theLoginOptionsListTheLinkedSignIn() {
        backEnd.signUp()
        runBlocking {
            backEnd.services.userRepository().userApi.ssoLink(SsoLinkRequest("google-ann", ThirdPartyConverter.toId(ThirdParty.GOOGLE)))
            backEnd.services.userRepository().loadUserSafely()
        }
        onMainScreen { host ->
            openAccountSettings(host).row(R.id.login_options_row).performClick()
            val options = host.page<LoginOptionsFragment>()!!.requireView()
            assertEquals(listOf(true, false, false), listOf(R.id.google_row, R.id.facebook_row, R.id.apple_row).map { options.shown(it) })
        }
    }

    /** In Japanese with GDO on, the connect row opens the partner's sign-in page; the membership signed in there is linked, and the row gives way to the GDO account row. */
    @Test
    @Config(qualifiers = "ja")
    fun theConnectRowLinksAGdoMembership() {
        openGdoSignIn { page, webView ->
            shadowOf(webView).webViewClient.onPageStarted(webView, "https://login.brand.example/gdo?access_token=gdo-ann", null)
            assertNotNull(waitFor { page.takeIf { it.shown(R.id.unlink_gdo_row) } })
            assertFalse(page.shown(R.id.link_gdo_row))
        }
        assertEquals(StandInApp.EMAIL, runBlocking { backEnd.services.userRepository().loginWithGdo("gdo-ann") }.getOrThrow().email)
    }

    /** The partner's sign-in page answering 400 (a refused sign-in) closes the page; nothing is linked and the connect row stays. */
    @Test
    @Config(qualifiers = "ja")
    fun aRefusedGdoSignInClosesItsPage() {
        openGdoSignIn { page, webView ->
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("https://login.brand.example/gdo")
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "POST"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            shadowOf(webView).webViewClient.onReceivedHttpError(webView, request, WebResourceResponse("text/html", "utf-8", 400, "Bad Request", emptyMap(), null))
            assertEquals("about:blank", waitFor { shadowOf(webView).lastLoadedUrl.takeIf { it == "about:blank" } })
            assertFalse(page.findViewById<GDOLayout>(R.id.gdo_layout).isShown)
            assertTrue(page.shown(R.id.link_gdo_row))
        }
    }
}
