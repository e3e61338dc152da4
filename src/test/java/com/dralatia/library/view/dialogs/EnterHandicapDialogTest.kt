package com.dralatia.library.view.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dralatia.library.R
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnterHandicapDialogTest {

    private fun pickersFor(handicap: String): Pair<NegativeValueNumberPicker, NegativeValueNumberPicker> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Golf)
        val dialog = EnterHandicapDialog().apply { arguments = bundleOf("handicap" to BigDecimal(handicap)) }
        dialog.show(activity.supportFragmentManager, "handicap")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        return view.findViewById<NegativeValueNumberPicker>(R.id.picker_whole) to
            view.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths)
    }

    /** The pickers start at the handicap's whole part and first tenth; a plus handicap sits one below on the whole picker. */
    @Test
    fun pickersStartAtTheHandicap() {
        val (whole, tenths) = pickersFor("12.3")
        assertEquals(12, whole.actualValue)
        assertEquals("12", whole.displayedValues[whole.value])
        assertEquals(3, tenths.actualValue)

        val (plusWhole, plusTenths) = pickersFor("-2.5")
        assertEquals(-3, plusWhole.actualValue)
        assertEquals(5, plusTenths.actualValue)
        // The whole picker writes a plus handicap with its "+" (-3 is +2), the tenths picker with a point.
        assertEquals("+2", plusWhole.displayedValues[plusWhole.value])
        assertEquals(".5", plusTenths.displayedValues[plusTenths.value])
        assertEquals("+9", plusWhole.displayedValues.first())
        assertEquals("54", plusWhole.displayedValues.last())

        // A plus handicap under one (-0.4, whole part 0) starts at "+0", not at 0.
        val (underOne, underOneTenths) = pickersFor("-0.4")
        assertEquals("+0", underOne.displayedValues[underOne.value])
        assertEquals(4, underOneTenths.actualValue)
    }

    /** No handicap above 54.0: at the highest whole value the tenths picker offers only 0, and it offers 0-9 again below it. */
    @Test
    fun noTenthsAtTheHighestHandicap() {
        val (whole, tenths) = pickersFor("53.7")
        val onChange = shadowOf(whole).onValueChangeListener
        whole.value = whole.maxValue
        onChange.onValueChange(whole, whole.maxValue - 1, whole.maxValue)
        assertEquals(0, tenths.maxValue)
        assertEquals(0, tenths.actualValue)
        whole.value = whole.maxValue - 1
        onChange.onValueChange(whole, whole.maxValue, whole.maxValue - 1)
        assertEquals(9, tenths.maxValue)
    }
}
