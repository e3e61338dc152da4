package com.dralatia.library.view.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The assessment info popover in its own host, AssessmentInfoPopoverActivity, launched directly
 * (no first-commit code starts it; the result page opens the popover in its graph).
 */
@RunWith(RobolectricTestRunner::class)
class AssessmentInfoPopoverActivityTest {

    @Test
    fun thePopoverExplainsTheScalesInYardsAndTheBackArrowCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AssessmentInfoPopoverActivity::class.java)
            .putExtra("distance_type", DistanceType.YARDS as android.os.Parcelable)
        val activity = Robolectric.buildActivity(AssessmentInfoPopoverActivity::class.java, intent).setup().get()
        assertEquals("ASSESSMENT", activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.infoText).text.contains(" in yards."))
        activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.start_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
