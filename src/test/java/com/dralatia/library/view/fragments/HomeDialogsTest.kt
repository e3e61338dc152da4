package com.dralatia.library.view.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.data.StandInApp
import app.data.pointBaseUrlAt
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.activities.ContactUsActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page

/**
 * Home's dialogs, from the program's start. Rating the app: a user whose last range session is
 * older than the back end's holdoff is asked whether they like the app; a "no" offers the feedback
 * page (Contact us), a "yes" the store listing. No connection: Home's requests fail.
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

    /** Offline, the server's address does not resolve: Home's first fetch fails with UnknownHostException, and its dialog says so. */
    @Test
    fun withNoConnectionHomeSaysItCannotReachTheServer() {
        backEnd.signUpWithCompleteProfile()
        pointBaseUrlAt(backEnd.app, "http://no-such-host.invalid/")
        onMainScreen { host ->
            val home = host.page<HomeFragment>()!!
            val titles = waitFor {
                home.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>()
                    .mapNotNull { it.view?.findViewById<TextView>(R.id.title)?.text?.toString() }.ifEmpty { null }
            }!!
            assertTrue(titles.toString(), home.getString(R.string.unknown_host_title) in titles)
        }
    }
}
