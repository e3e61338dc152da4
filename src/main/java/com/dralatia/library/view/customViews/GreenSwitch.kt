/*
 * A SwitchCompat that recolours its thumb and track with colour filters each time its checked
 * state is set. The filter type is chosen for the running Android version.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import com.dralatia.library.R
import androidx.appcompat.widget.SwitchCompat
import android.graphics.PorterDuff

/**
 * A switch that is always green
 */
class GreenSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : SwitchCompat(context, attrs, 0) {


    companion object {
        // 14 selects the same blend mode in both lookups
        @JvmStatic
        fun createTintFilter(color: Int): ColorFilter? {
            // API 29 and up use BlendModeColorFilter with MODULATE and older versions use
            // PorterDuffColorFilter with MULTIPLY; both multiply the drawable's colours by the
            // given colour.
            var filter: ColorFilter? = null
            if (Build.VERSION.SDK_INT >= 29) {
                val mode: BlendMode? = BlendMode.MODULATE
                if (mode != null) {
                    filter = BlendModeColorFilter(color, mode)
                }
            } else {
                val mode: PorterDuff.Mode? = PorterDuff.Mode.MULTIPLY
                if (mode != null) {
                    filter = PorterDuffColorFilter(color, mode)
                }
            }
            return filter
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // Multiplying by white leaves each thumb colour unchanged, so the thumb keeps its
        // drawable's own colours.
        thumbDrawable?.setColorFilter(createTintFilter(Color.WHITE))

        // The track's filter is rebuilt on every call because its colour follows checked; on a
        // white track, the result is exactly that colour.
        context.getColor(
            if (checked) R.color.switch_green_toggled
            else R.color.switch_green_untoggled
        ).also { trackColor ->
            trackDrawable?.setColorFilter(createTintFilter(trackColor))
        }


    }

}
