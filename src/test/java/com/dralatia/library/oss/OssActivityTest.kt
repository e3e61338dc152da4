/*
 * Robolectric test of the open-source licences screen, reached from the settings link on the main
 * screen of a user signed up through the StandInApp rule. The intent the link starts is captured
 * from the shadow application. That intent is then launched as OssActivity through
 * ActivityScenario, where the list, one licence's text and back navigation are checked in turn.
 */
package com.dralatia.library.oss

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.fragments.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page

/** Licences job: the settings' open-source licences link (ProfileClickListener's kind 1) opens OssActivity. */
@RunWith(RobolectricTestRunner::class)
class OssActivityTest {
    @get:Rule val backEnd = StandInApp()

    /**
     * Drains the main looper and rechecks condition up to 200 times, 10 ms apart; on timeout it
     * just returns, and the next assertion fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** From the settings, the list shows each bundled licence; a tap opens that library's licence text, and back returns to the list. */
    @Test
    fun listsTheLicencesAndOpensOne() {
        backEnd.signUp()
        val app = RuntimeEnvironment.getApplication()
        val licences = onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            // Clearing first makes nextStartedActivity the intent this click starts, not one
            // queued earlier.
            shadowOf(app).clearNextStartedActivities()
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.terms_link).performClick()
            // A null result from waitFor fails the test at the !!.
            waitFor { shadowOf(app).nextStartedActivity }!!
        }
        // use closes the scenario after the block, even when an assertion throws.
        ActivityScenario.launch<OssActivity>(licences).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("OPEN-SOURCE LICENCES", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
                val list = activity.findViewById<RecyclerView>(R.id.licence_list)
                // Waits for the adapter to have items and for rows to be laid out, since the names
                // are read from the laid-out rows.
                idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
                assertEquals(8, list.adapter!!.itemCount)
                val names = (0 until list.childCount).map {
                    list.getChildAt(it).findViewById<TextView>(R.id.loading_message).text.toString()
                }
                assertEquals("AndroidX", names.first())

                // If Kotlin is not among the laid-out rows, indexOf gives -1, getChildAt returns
                // null and the click throws.
                list.getChildAt(names.indexOf("Kotlin")).performClick()
                idleUntil { activity.findViewById<TextView>(R.id.licence_text)?.text?.isNotEmpty() == true }
                assertEquals("Kotlin", activity.findViewById<TextView>(R.id.licence_header).text.toString())
                val text = activity.findViewById<TextView>(R.id.licence_text).text.toString()
                // The loaded text is passed as the message, so a failure shows what was actually
                // shown.
                assertTrue(text, text.startsWith("Copyright JetBrains"))
                assertTrue(text, text.contains("Apache License, Version 2.0"))

                activity.onBackPressedDispatcher.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                // After back the detail view is gone, so looking up its header gives null.
                assertEquals(null, activity.findViewById<TextView>(R.id.licence_header))
            }
        }
    }
}
