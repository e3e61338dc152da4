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
 * The bay-type info's rule (the page opened from the connection screen runs in HybridRangeSelectorActivityTest),
 * with the app's own Hilt component.
 */
@RunWith(RobolectricTestRunner::class)
class BayTypeInfoActivityTest {

    private fun launch(rangeType: Int?): BayTypeInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BayTypeInfoActivity::class.java)
        rangeType?.let { intent.putExtra("range_type", it) }
        return Robolectric.buildActivity(BayTypeInfoActivity::class.java, intent).setup().get()
    }

    /** Only range type 3 reveals the settings card; without the extra the type defaults to 1. */
    @Test
    fun otherRangeTypesKeepTheSettingsCardHidden() {
        assertEquals(View.GONE, launch(null).findViewById<View>(R.id.coach_core_settings).visibility)
        assertEquals(View.GONE, launch(2).findViewById<View>(R.id.coach_core_settings).visibility)
    }
}
