/*
 * Provides three independent helpers: packing two floats into one Long, computing how far an
 * ellipsized line must shift so its visible text and ellipsis fit within the layout width, and
 * mapping game modes to display names. The two shift functions mirror each other for left-to-right
 * and right-to-left paragraphs. Each returns 0 when its conditions do not hold.
 */
package app.ui7

import android.graphics.Paint
import android.text.Layout
import com.dralatia.library.enums.GameMode
import kotlin.math.abs

/* Packs the raw bits of [first] into the high 32 bits and those of [second] into the low 32 bits */
fun packFloats(first: Float, second: Float): Long {
    // Masking the low word stops sign extension. A negative second value has its sign bit set, and
    // without the mask its toLong would fill the upper 32 bits with ones and overwrite first. Each
    // half can be recovered with Float.fromBits on the matching 32 bits.
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

/* Horizontal offset needed to keep an ellipsized left-to-right line that starts left of zero visible */
fun getEllipsisLeftShift(
    layout: Layout,
    line: Int,
    paint: Paint
): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) {
            if (lineLeft < 0f) {
                // boxLeft is the width from the line's left edge to the ellipsis start, plus the
                // width of the ellipsis character. For example, with lineLeft -20, ellipsis start
                // x 80, ellipsis width 10 and layout width 100, boxLeft is 110. The shift is then
                // 20 + (100 - 110) = 10, or 20 + (-10) / 2 = 15 when centred.
                var boxLeft = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft
                boxLeft += paint.measureText("…")
                val textAlignment = layout.getParagraphAlignment(line)
                return if (textAlignment == Layout.Alignment.ALIGN_CENTER) {
                    abs(lineLeft) + (layout.width - boxLeft) / 2
                } else {
                    abs(lineLeft) + (layout.width - boxLeft)
                }
            }
        }
    }
    return 0f
}


/* Horizontal offset needed to keep an ellipsized right-to-left line that ends past the layout width visible */
fun getEllipsisRightShift(
    layout: Layout,
    line: Int,
    paint: Paint
): Float {
    if (layout.getEllipsisCount(line) > 0) {
        // -1 is the value of Layout.DIR_RIGHT_TO_LEFT.
        if (layout.getParagraphDirection(line) == -1) {
            if (layout.width < layout.getLineRight(line)) {
                val boxRight = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
                // boxLeft is the span from the ellipsis start to the line's right edge, plus the
                // ellipsis width. For example, with width 100, lineRight 120, ellipsis start x 40
                // and ellipsis width 10, boxLeft is 90. The shift is then 100 - 120 - 10 = -30, or
                // -25 when centred.
                var boxLeft = layout.getLineRight(line) - boxRight
                boxLeft += paint.measureText("…")
                val textAlignment: Layout.Alignment? = layout.getParagraphAlignment(line)
                return if (textAlignment != null && textAlignment == Layout.Alignment.ALIGN_CENTER) {
                    layout.width - layout.getLineRight(line) - (layout.width - boxLeft) / 2
                } else {
                    layout.width - layout.getLineRight(line) - (layout.width - boxLeft)
                }
            }
        }
    }
    return 0f
}

fun GameMode.getGameModeName(): String {
    // This when has no else, so a new GameMode constant will not compile until it is given a label
    // here.
    return when (this) {
        GameMode.WARM_UP -> "Warm Up"
        GameMode.MY_PRACTICE -> "My Practice"
        GameMode.VIRTUAL_GOLF -> "Virtual Golf"
        GameMode.LONG_DRIVE -> "Long Drive"
        GameMode.APPROACH_CHALLENGE -> "Approach Challenge"
        GameMode.CLOSEST_TO_PIN -> "Closest To Pin"
        GameMode.POINTS_GAME -> "Points Game"
        GameMode.PRECISION -> "Precision"
        GameMode.PRECISION_SERIES -> "Precision Series"
        GameMode.CAPTURE_THE_FLAG -> "Capture The Flag"
        GameMode.GO_FISH -> "Go Fish"
        GameMode.DRIVING_CHALLENGE -> "Driving Challenge"
        GameMode.SWING_CAPTURE -> "Swing Capture"
        GameMode.ASSESSMENT -> "Shotline30"
        GameMode.PGA_SHOW_GAME -> "Shotline12"
        GameMode.ANGRY_BIRDS -> "Angry Birds"
    }
}
