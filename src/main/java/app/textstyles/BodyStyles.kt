package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

object BodyStyles {

    @JvmField val largeStyle: TextStyle = makeStyle(24.sp, 32.sp)
    @JvmField val mediumStyle: TextStyle = makeStyle(20.sp, 28.sp)
    @JvmField val smallStyle: TextStyle = makeStyle(16.sp, 32.sp)

    /**
     * Always uses the body color and weight w_2.j. Callers choose only the font size and line
     * height, both in sp.
     */
    @JvmStatic
    fun makeStyle(fontSize: TextUnit, lineHeight: TextUnit): TextStyle {
        return TextStyle(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = ColorPalette.body, lineHeight = lineHeight)
    }
}
