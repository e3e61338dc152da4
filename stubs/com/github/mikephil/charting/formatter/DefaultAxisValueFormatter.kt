// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.DefaultAxisValueFormatter:
// prints a value with a fixed number of decimals, with grouping.
package com.github.mikephil.charting.formatter

import java.text.DecimalFormat

open class DefaultAxisValueFormatter(val decimalDigits: Int) : ValueFormatter() {
    private val format = DecimalFormat("###,###,###,##0" + if (decimalDigits > 0) "." + "0".repeat(decimalDigits) else "")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble())
}
