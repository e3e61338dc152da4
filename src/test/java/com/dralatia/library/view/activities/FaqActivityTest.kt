package com.dralatia.library.view.activities

import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import app.data.appServices
import com.dralatia.library.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Read the FAQ: once the app has synced the back end's initial data, the FAQ page shows the FAQ
 * address it gives, in the user's language. (Its way in, the contact page's FAQ link, is not in
 * the build yet, so the test opens the page as that link does.)
 */
@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)

    @After
    fun stop() = server.stop()

    @Test
    fun theFaqPageLoadsTheSyncedFaqAddressInTheUsersLanguage() {
        val faqUrl = runBlocking { services.serviceRepository().loadInitialData().getOrThrow() }.faqUrl
        services.sharedPreferences().edit().putString("locale_language_key", "sv").commit()

        ActivityScenario.launch(FaqActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val page = shadowOf(activity.findViewById<WebView>(R.id.help_web_view))
                assertEquals(faqUrl, page.lastLoadedUrl)
                assertEquals("sv", page.lastAdditionalHttpHeaders["user_locale"]?.substringBefore("-"))
                assertEquals("FAQ", activity.findViewById<android.widget.TextView>(R.id.help_header_title).text.toString())
            }
        }
    }
}
