// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter: turns axis
// and point values into label text. Subclasses override the form they need.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase): String = getFormattedValue(value)

    open fun getPointLabel(entry: Entry): String = getFormattedValue(entry.y)
}
