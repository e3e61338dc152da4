package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course picker's lists of the other modes, each storing its pick under the key the scoreboard's course lookup reads. */
@RunWith(RobolectricTestRunner::class)
class CourseSpecifierActivityTest {
    @get:Rule val backEnd = StandInApp()

    private fun firstRow(list: RecyclerView) =
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!.itemView

    /** Opens the picker for [mode] as the scoreboard does, hands its list to [pick]; the picker's result code. */
    private fun pick(mode: GameMode, pick: (RecyclerView) -> Unit): Int {
        val intent = Intent(backEnd.app, CourseSpecifierActivity::class.java).putExtra("GameMode", mode)
        return ActivityScenario.launchActivityForResult<CourseSpecifierActivity>(intent).use { scenario ->
            scenario.onActivity { picker ->
                pick(picker.findViewById(R.id.course_specifier_list))
            }
            scenario.result.resultCode
        }
    }

    @Test
    fun eachModesListStoresItsPick() {
        backEnd.syncInitialData()
        // Closest to pin: the seed's hole 7 of Lakeside Links.
        assertEquals(Activity.RESULT_OK, pick(GameMode.CLOSEST_TO_PIN) { list ->
            assertEquals("Lakeside Links", firstRow(list).findViewById<TextView>(R.id.tee_text).text.toString())
            firstRow(list).performClick()
        })
        // Approach: the seed's approach course.
        assertEquals(Activity.RESULT_OK, pick(GameMode.APPROACH_CHALLENGE) { list -> firstRow(list).performClick() })
        // Driving challenge and assessment: the configuration's course opens onto its tees; a tee's row stores both.
        for ((mode, teeName) in listOf(GameMode.DRIVING_CHALLENGE to "Championship", GameMode.ASSESSMENT to "Blue")) {
            assertEquals(Activity.RESULT_OK, pick(mode) { list ->
                firstRow(list).findViewById<View>(R.id.course_specifier_course_row).performClick()
                val tee = waitFor { firstRow(list).findViewById<ViewGroup>(R.id.course_specifier_tees).children.firstOrNull() }!!
                assertEquals(teeName, (tee as TextView).text.toString())
                tee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                tee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            })
        }
        val stored = backEnd.services.sharedPreferences()
        assertEquals("ctp1", stored.getString("favorite_closest_to_pin_config_id", null))
        assertEquals("a1", stored.getString("favorite_approach_shot_course_id", null))
        assertEquals("d1", stored.getString("favorite_driving_challenge_config_id", null))
        assertEquals("t1", stored.getString("favorite_driving_challenge_config_tee_id", null))
        assertEquals("as1", stored.getString("favorite_assessment_config_id", null))
        assertEquals("t3", stored.getString("favorite_assessment_tee_id", null))
        // Opened again, the driving list selects the stored configuration.
        ActivityScenario.launch<CourseSpecifierActivity>(Intent(backEnd.app, CourseSpecifierActivity::class.java)
            .putExtra("GameMode", GameMode.DRIVING_CHALLENGE)).use { scenario ->
            scenario.onActivity { assertTrue(firstRow(it.findViewById(R.id.course_specifier_list)).isSelected) }
        }
    }
}
