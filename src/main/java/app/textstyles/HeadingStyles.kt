package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * Heading sizes from large to tiny, in font size over line height: 18/24, 16/20, 14/16 and 12/16
 * sp.
 */
object HeadingStyles {

    @JvmField val largeStyle: TextStyle
    @JvmField val mediumStyle: TextStyle
    @JvmField val smallStyle: TextStyle
    @JvmField val tinyStyle: TextStyle

    init {

        // All four headings share this color and weight, so each block changes only the font size
        // and line height.
        val primaryColor: FontFamily = ColorPalette.primary
        val regularWeight = FontWeight.Normal

        // Every heading passes the same trailing integer. Keep it unchanged when adding a size
        // so the new style matches the others.
        largeStyle = TextStyle(fontSize = 18.sp, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = 24.sp)

        mediumStyle = TextStyle(fontSize = 16.sp, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = 20.sp)

        smallStyle = TextStyle(fontSize = 14.sp, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = 16.sp)

        tinyStyle = TextStyle(fontSize = 12.sp, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = 16.sp)
    }
}
