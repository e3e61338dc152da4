package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * The two button styles differ only in font size. They share the 20 sp line height and the letter
 * spacing.
 */
object ButtonStyles {

    @JvmField val primaryButtonStyle: TextStyle
    @JvmField val secondaryButtonStyle: TextStyle

    init {

        val primaryColor: FontFamily = ColorPalette.primary
        val regularWeight = FontWeight.Normal

        // The spacing is in em, so it scales with the font size. At 12 sp it is about 10.1 sp,
        // and at 14 sp about 11.8 sp.
        val letterSpacing = 0.84.em
        // Letter spacing goes in the fifth argument, which the other style classes leave at
        // 0L.
        primaryButtonStyle = TextStyle(fontSize = 12.sp, fontWeight = regularWeight, fontFamily = primaryColor, letterSpacing = letterSpacing, lineHeight = 20.sp)

        secondaryButtonStyle = TextStyle(fontSize = 14.sp, fontWeight = regularWeight, fontFamily = primaryColor, letterSpacing = letterSpacing, lineHeight = 20.sp)
    }
}
