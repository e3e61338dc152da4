// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartValueSelectedListener.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Told when a chart value is selected or the selection is cleared.
 */
interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry, h: Highlight)
    fun onNothingSelected()
}
