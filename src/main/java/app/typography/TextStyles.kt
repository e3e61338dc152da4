package app.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.textstyles.TextStyleSet
import app.theme.ColorPalette

/** The app's type scale, from headings down to captions, each in a regular and a bold weight. */
object TextStyles {
    val heading = set(20.sp, 28.sp)
    val title = set(18.sp, 24.sp)
    val body = set(16.sp, 24.sp)
    val label = set(14.sp, 20.sp)
    val caption = set(12.sp, 16.sp)
    val hint = set(12.sp, 16.sp)

    private fun set(fontSize: TextUnit, lineHeight: TextUnit) =
        TextStyleSet(ColorPalette.primary, FontWeight.Bold, FontWeight.Normal, fontSize, lineHeight, TextUnit.Unspecified)
}
