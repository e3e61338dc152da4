/*
 * NumberPicker that can show a range starting below zero: it runs the picker over 0 to size minus
 * 1 and adds actualMinValue back. For min -3, max 3 and start 0, it sets maxValue 6 and value 3,
 * and actualValue reads 0.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import app.map.ConfigurationValues

class NegativeValueNumberPicker(context: Context, attrs: AttributeSet) : NumberPicker(context, attrs) {
    var actualMinValue: Int = minValue
    val actualValue: Int get() = value + actualMinValue

    init { wrapSelectorWheel = false }

    fun setConfiguration(configuration: ConfigurationValues) {
        actualMinValue = configuration.minValue
        val labels = (configuration.minValue..configuration.maxValue)
            .map { configuration.mapDisplayedValue(it) }
            .toTypedArray()
        displayedValues = null
        minValue = 0
        maxValue = labels.size - 1
        displayedValues = labels
        value = configuration.startValue - actualMinValue
    }
}
