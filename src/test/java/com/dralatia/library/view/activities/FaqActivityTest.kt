package com.dralatia.library.view.activities

import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Read the FAQ: once the app has synced the back end's initial data, the contact page's FAQ link
 * opens the FAQ page, which shows the FAQ address the back end gives, in the user's language.
 */
@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = backEnd.app

    @Test
    fun theFaqPageLoadsTheSyncedFaqAddressInTheUsersLanguage() {
        val faqUrl = backEnd.syncInitialData().faqUrl
        backEnd.services.sharedPreferences().edit().putString("locale_language_key", "sv").commit()

        val faq = ActivityScenario.launch(ContactUsActivity::class.java).use { contact ->
            contact.onActivity { it.findViewById<android.view.View>(R.id.contact_faq_link).performClick() }
            shadowOf(app).nextStartedActivity
        }
        assertEquals(FaqActivity::class.java.name, faq.component?.className)
        ActivityScenario.launch<FaqActivity>(faq).use { scenario ->
            scenario.onActivity { activity ->
                val page = shadowOf(activity.findViewById<WebView>(R.id.help_web_view))
                assertEquals(faqUrl, page.lastLoadedUrl)
                assertEquals("sv", page.lastAdditionalHttpHeaders["user_locale"]?.substringBefore("-"))
                assertEquals("FAQ", activity.findViewById<android.widget.TextView>(R.id.help_header_title).text.toString())
            }
        }
    }
}
