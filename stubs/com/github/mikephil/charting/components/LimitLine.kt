// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LimitLine: a line across the
// chart at one value, with a label.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.utils.Utils

class LimitLine @JvmOverloads constructor(val limit: Float, var label: String? = "") : ComponentBase() {

    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    var lineColor = Color.rgb(237, 91, 91)
    var labelPosition = LimitLabelPosition.RIGHT_TOP

    /** The width in pixels; the setter takes dp. */
    var lineWidth = Utils.convertDpToPixel(2f); private set
    fun setLineWidth(dp: Float) { lineWidth = Utils.convertDpToPixel(dp.coerceIn(0.2f, 12f)) }

    var dashPathEffect: DashPathEffect? = null; private set
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
    fun disableDashedLine() { dashPathEffect = null }
    val isDashedLineEnabled: Boolean get() = dashPathEffect != null
}
