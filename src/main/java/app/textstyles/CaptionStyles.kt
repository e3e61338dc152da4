package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

object CaptionStyles {

    @JvmField val captionStyle: TextStyle
    @JvmField val captionBoldStyle: TextStyle

    init {

        // The caption styles use weight w_2.h, while heading and body styles use w_2.j. The color
        // stays primary.
        val boldColor: FontFamily = ColorPalette.primary
        val boldWeight = FontWeight.Bold

        TextStyle(fontSize = 18.sp, fontWeight = boldWeight, fontFamily = boldColor, lineHeight = 24.sp)

        // Both stored caption styles share one weight and color, so they differ only in size.
        // captionStyle is 16/20 sp and captionBoldStyle is 14/16 sp.
        captionStyle = TextStyle(fontSize = 16.sp, fontWeight = boldWeight, fontFamily = boldColor, lineHeight = 20.sp)

        captionBoldStyle = TextStyle(fontSize = 14.sp, fontWeight = boldWeight, fontFamily = boldColor, lineHeight = 16.sp)

        TextStyle(fontSize = 12.sp, fontWeight = boldWeight, fontFamily = boldColor, lineHeight = 16.sp)

        TextStyle(fontSize = 8.sp, fontWeight = boldWeight, fontFamily = boldColor, lineHeight = 12.sp)
    }
}
