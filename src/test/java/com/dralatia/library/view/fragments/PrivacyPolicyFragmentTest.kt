package com.dralatia.library.view.fragments

import android.webkit.WebView
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.hostNavigation

/**
 * Read the privacy policy: once the app has synced the back end's initial data, the privacy page
 * of the main graph (with the view model the app's DI builds) shows the synced policy in the
 * document viewer. (No screen of the main graph navigates there yet, so the test opens the graph at it;
 * the onboarding's sign-up opens it: SignUpWithEmailFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun thePrivacyPageShowsTheSyncedPolicy() {
        val policy = backEnd.syncInitialData().privacyPolicyUrl

        val (_, host) = hostNavigation()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.main_navigation).apply { setStartDestination(R.id.privacyPolicy) }
        val page = waitFor { (host.childFragmentManager.primaryNavigationFragment as? PrivacyPolicyFragment)?.view }!!

        val web = shadowOf(page.findViewById<WebView>(R.id.privacy_web_view))
        assertEquals("https://docs.google.com/gview?embedded=true&url=$policy", web.lastLoadedUrl)
        assertEquals("en", web.lastAdditionalHttpHeaders["user_locale"]?.substringBefore("-"))
    }
}
