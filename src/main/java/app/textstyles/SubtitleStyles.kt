package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

object SubtitleStyles {

    @JvmField val subtitleStyle: TextStyle

    init {
        // Subtitles use 24 sp over 32 sp, the sizes of BodyStyles.largeStyle, but in the primary
        // color.
        val fontSize = 24.sp
        val lineHeight = 32.sp
        subtitleStyle = TextStyle(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = ColorPalette.primary, lineHeight = lineHeight)
    }
}
