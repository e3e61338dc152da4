// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: what every
// chart component has (on/off, text colour and size, offsets).
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.utils.Utils

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var typeface: Typeface? = null

    /** The text size in pixels; the setter takes dp. */
    var textSize = Utils.convertDpToPixel(10f); private set
    fun setTextSize(dp: Float) { textSize = Utils.convertDpToPixel(dp.coerceIn(6f, 24f)) }

    var xOffset = Utils.convertDpToPixel(5f); private set
    fun setXOffset(dp: Float) { xOffset = Utils.convertDpToPixel(dp) }
    var yOffset = Utils.convertDpToPixel(5f); private set
    fun setYOffset(dp: Float) { yOffset = Utils.convertDpToPixel(dp) }
}
