/*
 * Declares abstract hooks for a text view's single-line, all-caps, input filter and transformation
 * method handling, and offers two static helpers. drawableToBitmap returns a drawable's own bitmap
 * when it already fits the wanted config and scale, and otherwise renders the drawable into a new
 * bitmap at the scaled size. createPropertyDescriptor looks up a property signature in proto and
 * builds a kh.n_2 from it, depending on the getter and setter flags.
 */
package app.ui7

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.method.TransformationMethod
import app.ui5.Q5_2
import kotlin.math.roundToInt

abstract class TextViewBase {
    abstract fun isSingleLine(): Boolean

    abstract fun setSingleLine(enable: Boolean)

    abstract fun setAllCaps(enable: Boolean)

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun applyTransformationMethod(method: TransformationMethod?): TransformationMethod?

    companion object {
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            pref_size: R3.g_2,
            pref_scale: R3.f_2,
            alwaysUseBitmap: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap: Bitmap = drawable.bitmap
                // The wanted config is ARGB_8888 when config is null or L2_2.e accepts it, and
                // config itself otherwise; only a bitmap already in that config can be returned as
                // is.
                if (bitmap.config == if (config == null || L2_2.e(config)) Bitmap.Config.ARGB_8888 else config) {
                    if (alwaysUseBitmap) return bitmap
                    // A pref_size of R3.g_2.c makes the bitmap's own size the target; a Q5_2.b
                    // result of exactly 1.0 means no scaling is needed.
                    if (Q5_2.b(
                            bitmap.width, bitmap.height,
                            if (pref_size == R3.g_2.c) bitmap.width else T3.e_2.d(pref_size.a, pref_scale),
                            if (pref_size == R3.g_2.c) bitmap.height else T3.e_2.d(pref_size.b, pref_scale),
                            pref_scale
                        ) == 1.0
                    ) return bitmap
                }
            }
            val mutated: Drawable = drawable.mutate()
            val intrinsic_width: Int = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables with no intrinsic size report zero or -1, so 512 is used instead; for
            // example, a -1 width with a 0.5 scale gives a 256-pixel-wide bitmap.
            var width: Int = if (intrinsic_width > 0) intrinsic_width else 512
            val intrinsic_height: Int = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            var height: Int = if (intrinsic_height > 0) intrinsic_height else 512
            val scale: Double =
                Q5_2.b(
                    width,
                    height,
                    if (pref_size == R3.g_2.c) width else T3.e_2.d(pref_size.a, pref_scale),
                    if (pref_size == R3.g_2.c) height else T3.e_2.d(pref_size.b, pref_scale),
                    pref_scale
                )
            width = (width * scale).roundToInt()
            height = (scale * height).roundToInt()
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, if (config == null || L2_2.e(config)) Bitmap.Config.ARGB_8888 else config!!)
            val left: Int
            val top: Int
            val right: Int
            val bottom: Int
            // The bounds are saved here and restored after drawing, so the drawable keeps its
            // position after being drawn at 0, 0, width, height.
            run {
                val bounds: Rect = mutated.bounds
                left = bounds.left
                top = bounds.top
                right = bounds.right
                bottom = bounds.bottom
            }
            mutated.setBounds(0, 0, width, height)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        fun createPropertyDescriptor(
            proto: mh.G_2,
            nameResolver: oh.f_2,
            typeTable: oh.g_2,
            canUseFieldForGetter: Boolean = false,
            canUseFieldForSetter: Boolean = false,
            isDelegated: Boolean = true,
        ): kh.n_2? {
            val propertySignature = Q9.c_2.c(proto, ph.k_2.d) as ph.e_2? ?: return null
            return when {
                canUseFieldForGetter -> qh.h_2.b(proto, nameResolver, typeTable, isDelegated)?.let { S2_2.a(it) }
                // The getter flag is checked first; the setter path also needs bit 2 set in
                // propertySignature.b, and builds the name by joining the two strings resolved
                // from syntheticMethod.c and syntheticMethod.d.
                canUseFieldForSetter && propertySignature.b and 2 == 2 -> {
                    val syntheticMethod: ph.c_2 = propertySignature.d
                    kh.n_2(nameResolver.c(syntheticMethod.c) + nameResolver.c(syntheticMethod.d))
                }
                else -> null
            }
        }
    }
}
