package com.dralatia.library.view.activities

import android.content.Intent
import android.view.View
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Ranges job "read the bay-type info": the connection screen opens BayTypeInfoActivity with
 * range_type 3 (HybridRangeSelectorActivity's info button); launched here directly, with the app's
 * own Hilt component, since its opener is still out of the build.
 */
@RunWith(RobolectricTestRunner::class)
class BayTypeInfoActivityTest {

    private fun launch(rangeType: Int?): BayTypeInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BayTypeInfoActivity::class.java)
        rangeType?.let { intent.putExtra("range_type", it) }
        return Robolectric.buildActivity(BayTypeInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun hybridRangeShowsTheBayTypesWithTheSettingsCard() {
        val activity = launch(3)
        assertEquals("BAY TYPES", activity.title.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.coach_core_settings).visibility)
    }

    /** Only range type 3 reveals the settings card; without the extra the type defaults to 1. */
    @Test
    fun otherRangeTypesKeepTheSettingsCardHidden() {
        assertEquals(View.GONE, launch(null).findViewById<View>(R.id.coach_core_settings).visibility)
        assertEquals(View.GONE, launch(2).findViewById<View>(R.id.coach_core_settings).visibility)
    }
}
