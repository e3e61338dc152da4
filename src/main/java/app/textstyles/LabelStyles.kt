package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

object LabelStyles {

    @JvmField val labelStyle: TextStyle
    @JvmField val largeLabelStyle: TextStyle

    init {

        // Java forbids redeclaring these locals inside the nested block. That is why the large
        // label uses largeFontSize and largeLineHeight.
        val fontSize = 16.sp
        val lineHeight = 24.sp
        val primaryColor: FontFamily = ColorPalette.primary
        val regularWeight = FontWeight.Normal

        labelStyle = TextStyle(fontSize = fontSize, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = lineHeight)

        val largeFontSize = 32.sp
        val largeLineHeight = 40.sp
        // Doubles the regular label's 16 sp to 32 sp, with a 40 sp line height.
        largeLabelStyle = TextStyle(fontSize = largeFontSize, fontWeight = regularWeight, fontFamily = primaryColor, lineHeight = largeLineHeight)
    }
}
