/*
 * Base type whose toString reports describe(), since variant is fixed at 3, plus a helper that
 * puts a typeface on a paint.
 */
package app.ui5

import android.graphics.Typeface
import android.text.TextPaint

abstract class TypefaceSpan {
    // Selects which toString form this instance uses.
    @JvmField
    val variant: Int = 3

    override fun toString(): String {
        return when (variant) {
            3 -> describe()
            else -> super.toString()
        }
    }

    abstract fun describe(): String

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun applyTypeface(paint: TextPaint, tf: Typeface) {
            val oldStyle = paint.getTypeface()?.getStyle() ?: 0
            // fake holds style bits the old typeface had and tf lacks: old BOLD_ITALIC with tf
            // NORMAL fakes both bold and a -0.25 skew; these flags are only set, never cleared.
            val fake = oldStyle and tf.getStyle().inv()
            if ((fake and Typeface.BOLD) != 0) paint.isFakeBoldText = true
            if ((fake and Typeface.ITALIC) != 0) paint.textSkewX = -0.25f
            paint.setTypeface(tf)
        }
    }
}
