// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils: dp to pixel conversion
// by the display's density.
package com.github.mikephil.charting.utils

import android.content.Context
import android.content.res.Resources

object Utils {
    private var density = 0f

    @JvmStatic
    fun init(context: Context) {
        density = context.resources.displayMetrics.density
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Float {
        if (density == 0f) density = Resources.getSystem().displayMetrics.density
        return dp * density
    }

    @JvmStatic
    fun convertPixelsToDp(px: Float): Float = px / convertDpToPixel(1f)
}
