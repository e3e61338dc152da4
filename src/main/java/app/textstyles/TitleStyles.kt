package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * Only the 16 sp style is kept in a field.
 */
object TitleStyles {

    @JvmField val titleStyle: TextStyle

    init {

        // Titles use the title color rather than primary. The weight is the regular one used
        // elsewhere.
        val titleColor: FontFamily = ColorPalette.title
        val regularWeight = FontWeight.Normal

        titleStyle = TextStyle(fontSize = 16.sp, fontWeight = regularWeight, fontFamily = titleColor, lineHeight = 24.sp)

        TextStyle(fontSize = 20.sp, fontWeight = regularWeight, fontFamily = titleColor, lineHeight = 28.sp)
    }
}
