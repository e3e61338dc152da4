// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF: a point in pixels.
package com.github.mikephil.charting.utils

class MPPointF @JvmOverloads constructor(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f) {
    companion object {
        @JvmStatic
        fun getInstance(x: Float, y: Float): MPPointF = MPPointF(x, y)

        @JvmStatic
        fun recycleInstance(point: MPPointF) {}
    }
}
