package com.dralatia.library.oss

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Licences job: the settings' "open-source licences" screen (ProfileFragment opens OssActivity). */
@RunWith(RobolectricTestRunner::class)
class OssActivityTest {

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** The list shows each bundled licence; a tap opens that library's licence text, and back returns to the list. */
    @Test
    fun listsTheLicencesAndOpensOne() {
        Robolectric.buildActivity(OssActivity::class.java).setup().use { controller ->
            controller.get().let { activity ->
                assertEquals("OPEN-SOURCE LICENCES", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
                val list = activity.findViewById<RecyclerView>(R.id.licence_list)
                idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
                assertEquals(8, list.adapter!!.itemCount)
                val names = (0 until list.childCount).map {
                    list.getChildAt(it).findViewById<TextView>(R.id.loading_message).text.toString()
                }
                assertEquals("AndroidX", names.first())

                list.getChildAt(names.indexOf("Kotlin")).performClick()
                idleUntil { activity.findViewById<TextView>(R.id.licence_text)?.text?.isNotEmpty() == true }
                assertEquals("Kotlin", activity.findViewById<TextView>(R.id.licence_header).text.toString())
                val text = activity.findViewById<TextView>(R.id.licence_text).text.toString()
                assertTrue(text, text.startsWith("Copyright JetBrains"))
                assertTrue(text, text.contains("Apache License, Version 2.0"))

                activity.onBackPressedDispatcher.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(null, activity.findViewById<TextView>(R.id.licence_header))
            }
        }
    }
}
