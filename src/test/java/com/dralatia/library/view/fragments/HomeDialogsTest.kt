package com.dralatia.library.view.fragments

import android.content.Intent
import android.view.View
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.activities.ContactUsActivity
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page

/**
 * Rating the app from Home's dialogs, from the program's start: a user whose last range session is
 * older than the back end's holdoff is asked whether they like the app; a "no" offers the feedback
 * page (Contact us), a "yes" the store listing.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun onReviewPrompt(answer: Int, next: String, started: (Intent) -> Boolean) {
        backEnd.signUpWithCompleteProfile()
        backEnd.syncInitialData()
        backEnd.services.sharedPreferences().edit().putLong("last_range_session", System.currentTimeMillis() - 25 * 3600000L).commit()
        onMainScreen { host ->
            val home = host.page<HomeFragment>()!!
            fun dialog(tag: String) = waitFor { home.childFragmentManager.findFragmentByTag(tag)?.view }!!
            dialog("appReviewTag").findViewById<View>(answer).performClick()
            dialog(next).findViewById<View>(R.id.blue_button).performClick()
            assertNotNull(waitFor { shadowOf(backEnd.app).nextStartedActivity?.takeIf(started) })
        }
    }

    @Test
    fun aUserWhoDislikesTheAppIsOfferedContactUs() =
        onReviewPrompt(R.id.white_button, "goToFeedbackTag") { it.component?.className == ContactUsActivity::class.java.name }

    @Test
    fun aUserWhoLikesTheAppIsSentToTheStoreListing() =
        onReviewPrompt(R.id.blue_button, "goToStoreTag") { it.dataString == "market://details?id=com.fairway.community" }
}
