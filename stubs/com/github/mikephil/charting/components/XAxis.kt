// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis: the horizontal axis
// and where its labels go.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f
    var isAvoidFirstLastClippingEnabled = false
    fun setAvoidFirstLastClipping(enabled: Boolean) { isAvoidFirstLastClippingEnabled = enabled }
}
