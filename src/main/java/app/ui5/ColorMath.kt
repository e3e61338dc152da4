package app.ui5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** Colour arithmetic on packed colour values (Compose's Color.value). */
object ColorMath {
    /** [color] lifted toward white by [level] (0 keeps it, 1 gives white). */
    @JvmStatic
    fun blend(level: Float, color: Long): Long = lerp(Color(color.toULong()), Color.White, level).value.toLong()
}
