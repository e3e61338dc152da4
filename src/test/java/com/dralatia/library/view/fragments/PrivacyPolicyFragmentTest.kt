package com.dralatia.library.view.fragments

import android.view.View
import android.webkit.WebView
import app.data.StandInApp
import com.dralatia.library.R
import com.dralatia.library.view.fragments.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page

/**
 * Read the privacy policy, from the program's start: Home syncs the back end's initial data, and the
 * settings' privacy link opens the privacy page (with the view model the app's DI builds), which shows
 * the synced policy in the document viewer. (The onboarding's sign-up opens it too: SignUpWithEmailFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun theSettingsPrivacyLinkShowsTheSyncedPolicy() {
        backEnd.signUp()
        onMainScreen { host ->
            backEnd.awaitInitialData()
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.privacy_link).performClick()
            val page = host.page<PrivacyPolicyFragment>()!!.requireView()

            val web = shadowOf(page.findViewById<WebView>(R.id.privacy_web_view))
            assertEquals("https://docs.google.com/gview?embedded=true&url=${backEnd.server.baseUrl}privacy", web.lastLoadedUrl)
            assertEquals("en", web.lastAdditionalHttpHeaders["user_locale"]?.substringBefore("-"))
        }
    }
}
